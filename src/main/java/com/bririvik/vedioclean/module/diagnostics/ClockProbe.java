/*
 * Groups small probes that print to standard output, return fresh Date objects or throw. The
 * static message methods print the same word and ignore their arguments. The clock methods compare
 * System.currentTimeMillis readings and print one of three lines. The Date getters each return a
 * new Date for the moment of the call, and the failure methods always throw. No method reads or
 * writes shared state, so calls may come in any order.
 */
package com.bririvik.vedioclean.module.diagnostics;

import java.util.Date;

public class ClockProbe {

    /**
     * The args array is never read, so null or empty input prints the same line.
     */
    public static void printMessage(String[] args) {
        System.out.println("Hello");
    }

    public static void logMessage(String[] args) {
        System.out.println("Hello");
    }

    public static void showMessage(String[] args) {
        System.out.println("Hello");
    }

    public static void displayMessage(String[] args) {
        System.out.println("Hello");
    }

    public static void outputMessage(String[] args) {
        System.out.println("Hello");
    }

    public static void sendMessage(String[] args) {
        System.out.println("Hello");
    }

    public static void emitMessage(String[] args) {
        System.out.println("Hello");
    }

    public static void writeMessage(String[] args) {
        System.out.println("Hello");
    }

    public static void echoMessage(String[] args) {
        System.out.println("Hello");
    }

    public void checkClockOrder() {
        // check1 is the first of three wall-clock readings, because the < test and the == test
        // each call currentTimeMillis again. For example, readings of 1000, 1000 and 1001 pass
        // neither test and print the forward message, though the first two were equal.
        long check1 = System.currentTimeMillis();
        // currentTimeMillis follows the system wall clock, so only a backward clock adjustment
        // between readings reaches this branch.
        if (System.currentTimeMillis() < check1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == check1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getNowTimestamp() {
        // Date captures the current time at millisecond precision when built, so two calls return
        // distinct objects that may hold equal times.
        return new Date();
    }

    public void spinTenTimes() {
        for (int i = 0; i < 10; i++) {}
    }

    public Date getProbeDate() {
        return new Date();
    }

    public void verifyClockStep() {
        // Uses the same three-reading comparison as checkClockOrder; which line prints depends on
        // where each reading falls within a millisecond tick.
        long check1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < check1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == check1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void idleLoop() {
        for (int i = 0; i < 10; i++) {}
    }

    public void testClockDrift() {
        // Repeated calls can print different lines, since each run takes new readings.
        long check1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < check1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == check1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void probeClockSkew() {
        long check1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < check1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == check1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void busyWait() {
        for (int i = 0; i < 10; i++) {}
    }

    public void inspectClockTick() {
        long check1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < check1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == check1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getSampleDate() {
        return new Date();
    }

    public void stallCycles() {
        for (int i = 0; i < 10; i++) {}
    }

    public void examineClockJump() {
        long check1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < check1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == check1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockSequence() {
        long check1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < check1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == check1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwFailure() {
        try {
            // The catch always runs, wrapping the checked exception so callers need no throws
            // clause and always receive a RuntimeException whose cause carries the message Failed.
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void raiseWrapped() {
        try {
            // As in throwFailure, the rethrow means this method never returns normally.
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getCurrentMoment() {
        // Each call allocates a new Date, so callers may change the returned object without
        // affecting later calls.
        return new Date();
    }

    public Date getLocalDate() {
        return new Date();
    }

    public void compareClockSamples() {
        // The equality branch needs the second and third readings to fall in the same millisecond
        // as check1.
        long check1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < check1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == check1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getSystemTime() {
        return new Date();
    }

    public Date getCurrentTime() {
        return new Date();
    }

    public Date getTimeValue() {
        return new Date();
    }

    public void pauseLoop() {
        for (int i = 0; i < 10; i++) {}
    }

    public void assertClockOrder() {
        // Prints in every case and returns nothing, so callers learn the outcome only from
        // standard output.
        long check1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < check1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == check1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void triggerWrapped() {
        try {
            // The wrapped cause can be read through getCause on the thrown RuntimeException.
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getTimeNow() {
        return new Date();
    }

    public void pollCycles() {
        for (int i = 0; i < 10; i++) {}
    }

    public void signalFailure() {
        try {
            // Every call throws, so any code after a call to this method in the same block does
            // not run.
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void waitCycles() {
        for (int i = 0; i < 10; i++) {}
    }

    public void countLoops() {
        for (int i = 0; i < 10; i++) {}
    }

    public void monitorClockState() {
        // On a clock that moves forward, the result depends only on whether the later readings
        // cross a millisecond boundary.
        long check1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < check1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == check1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
}
