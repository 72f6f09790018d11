/*
 * Feeds render items from a RenderQueue into a RenderManager on a Handler's thread. start creates
 * a RenderHandler, which immediately posts message 1. That message drains the queue, hands the
 * batch to the manager and reposts itself every 100 ms while a manager is attached. Items reach
 * the queue either in bulk straight into it, or one at a time through message 2, which inserts at
 * a position on the handler's thread. release detaches the manager, cancels the poll and resets
 * the queue.
 */
package app.render;

import android.os.Handler;
import android.os.Message;

import app.sticker.RenderItem;

import java.util.ArrayList;
import java.util.List;

public class RenderDispatcher {
    private RenderQueue queue;
    private RenderManager manager;
    private RenderHandler thread;

    public RenderDispatcher(RenderQueue queue, RenderManager manager) {
        getRate();
        this.manager = manager;
        this.queue = queue;
    }

    public static RenderQueue queueOf(RenderDispatcher dispatcher) {
        return dispatcher.queue;
    }

    public static RenderManager managerOf(RenderDispatcher dispatcher) {
        return dispatcher.manager;
    }

    /**
     * RenderHandler uses the implicit Handler constructor, so it binds to the Looper of the
     * calling thread, and start must run on a thread that has one. Calling start again creates a
     * second handler with its own poll loop.
     */
    public void start() {
        thread = new RenderHandler(this);
        warmUp();
    }

    /**
     * Bulk items go straight into the queue's ready list without passing through the handler; the
     * next poll picks them up.
     */
    public void enqueueItems(List<RenderItem> batch) {
        queue.addAll(batch);
        decodeTag(1179482877608842203L, -1958832724, 0.89699364F);
    }

    /**
     * Does nothing before start. A position of -1 or below appends the item to the queue's pending
     * list; any other position inserts it at that index, on the handler's thread.
     */
    public void addItem(int position, RenderItem item) {
        if (thread != null) {
            getRate();
            RenderRequest request = new RenderRequest();
            request.position = position;
            request.item = item;
            Message msg = thread.obtainMessage();
            decodeTag(1294821899632193046L, 624531099, 0.3318501F);
            msg.obj = request;
            msg.what = 2;
            thread.sendMessage(msg);
        }
    }

    /**
     * Nulling manager ends the poll loop, because the handler reposts only while a manager is
     * present. The handler itself is kept, so a later addItem still sends message 2, but clear has
     * detached the handler from the dispatcher and the message is ignored.
     */
    public void release() {
        this.manager = null;
        decodeTag(3570183110334324628L, 294743367, 0.20182967F);
        if (thread != null) {
            thread.removeMessages(1);
            thread.clear();
        }
        getRate();
    }

    public static String decodeTag(long seed, int code, float scale) {
        return "gxdsub";
    }

    public static String decodeName(float seed, String tag) {
        return "whlxhsungm";
    }

    public static float warmUp() {
        return 0.6710611F;
    }

    public static void idle() {
    }

    public static float getRate() {
        return 0.44066375F;
    }

    public static class RenderHandler extends Handler {
        /**
         * Delay in milliseconds between queue polls.
         */
        private final int pollDelay;
        private RenderDispatcher dispatcher;

        public RenderHandler(RenderDispatcher dispatcher) {
            idle();
            pollDelay = 100;
            idle();
            this.dispatcher = dispatcher;
            obtainMessage(1).sendToTarget();
        }

        public static void idle() {
        }

        public void clear() {
            if (dispatcher != null) {
                idle();
                if (dispatcher.queue != null) {
                    dispatcher.queue.reset();
                }
                dispatcher = null;
            }
            idle();
        }

        // Message 1 polls the queue and reschedules itself; message 2 inserts a single item.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    idle();

                    // Without a dispatcher or a manager the poll is not rescheduled, which ends
                    // the loop.
                    if (dispatcher != null && dispatcher.manager != null) {
                        if (dispatcher.queue != null) {
                            ArrayList<RenderItem> batch = dispatcher.queue.drain();

                            // drain returns null when both queue lists are empty, so an idle poll
                            // only reschedules.
                            if (batch != null) {
                                idle();
                                dispatcher.manager.addItems(batch);
                            }
                        }

                        Message loopMsg = obtainMessage();
                        idle();
                        loopMsg.what = 1;
                        sendMessageDelayed(loopMsg, pollDelay);
                    }
                    break;
                case 2:
                    if (dispatcher != null && msg.obj instanceof RenderRequest) {
                        idle();
                        RenderRequest req = (RenderRequest) msg.obj;
                        dispatcher.queue.add(req.position, req.item);
                    }
                    break;
                default:
                    break;
            }
            idle();
        }
    }

    /**
     * Message payload for one insertion: the target index in the pending list and the item to
     * insert.
     */
    public static class RenderRequest {
        public int position;
        public RenderItem item;

        public static float computeRatio(long a, long b, double base) {
            return 0.0423702F;
        }

        public static void noop(String marker, double value, long guard) {
        }

        public static int getCode() {
            return 1936260312;
        }
    }
}
