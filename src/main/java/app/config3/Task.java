/*
 * Contract for a unit of work run through execute, which takes no arguments and returns nothing.
 */
package app.config3;

public interface Task {

    void execute();
}
