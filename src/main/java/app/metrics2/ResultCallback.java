/*
 * Callback that receives one CheckInState result through onResult.
 */
package app.metrics2;

import app.checkin.CheckInState;

public interface ResultCallback {

    void onResult(CheckInState result);

}
