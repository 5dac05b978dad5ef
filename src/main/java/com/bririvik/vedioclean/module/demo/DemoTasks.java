/*
 * Holds the same kinds of independent demo routines as DemoJobs: fixed-line printers,
 * wrap-and-throw methods, clock-order checks, empty loops and Date getters. None of them keeps
 * fields or calls another method, so there is no required call order and no shared state between
 * calls.
 */
package com.bririvik.vedioclean.module.demo;

import java.util.Date;

public class DemoTasks {
    /**
     * args is ignored, so passing null is harmless. The output is always the single line "Hello",
     * as in every other static printer in this class.
     */
    public static void printWelcome(String[] args) {
        System.out.println("Hello");
    }

    public static void printSalute(String[] args) {
        System.out.println("Hello");
    }

    public static void printFooter(String[] args) {
        System.out.println("Hello");
    }

    public static void printStatus(String[] args) {
        System.out.println("Hello");
    }

    public static void printBanner(String[] args) {
        System.out.println("Hello");
    }

    public static void printTitle(String[] args) {
        System.out.println("Hello");
    }

    public static void printGreeting(String[] args) {
        System.out.println("Hello");
    }

    public static void printNotice(String[] args) {
        System.out.println("Hello");
    }

    public static void printLine(String[] args) {
        System.out.println("Hello");
    }

    public static void printHeader(String[] args) {
        System.out.println("Hello");
    }

    public static void printHi(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Returns a new Date holding the current time, so every Date getter here can be mutated freely
     * by its caller.
     */
    public Date getDate() {
        return new Date();
    }

    /**
     * The checked Exception never leaves the method. It is caught at once and rethrown inside a
     * RuntimeException, so the call always ends with an unchecked exception whose cause carries
     * the message "Failed".
     */
    public void throwStop() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date readDate() {
        return new Date();
    }

    public void throwBreak() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The loop has no body, so calling it only iterates ten times and returns.
     */
    public void idleLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public Date makeDate() {
        return new Date();
    }

    /**
     * Reads the clock once for stampOne and twice more in the conditions. Example: readings 7000,
     * 7000, 7000 print "Time stood still!", while 7000, 7000, 7002 skip both tests and print
     * "moving forward". "Time travelling" appears only if system time is moved backwards between
     * reads.
     */
    public void checkClockOrder() {
        long stampOne = System.currentTimeMillis();
        if (System.currentTimeMillis() < stampOne) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == stampOne) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwAbort() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same logic as checkClockOrder; momentOne is the only stored reading, and each comparison
     * reads the clock again.
     */
    public void compareClockTicks() {
        long momentOne = System.currentTimeMillis();
        if (System.currentTimeMillis() < momentOne) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == momentOne) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void monitorClock() {
        long momentA = System.currentTimeMillis();
        if (System.currentTimeMillis() < momentA) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == momentA) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Like the other Date getters, this reads the clock at the moment of the call and keeps no
     * copy.
     */
    public Date seekDate() {
        return new Date();
    }

    public Date provideDate() {
        return new Date();
    }

    public void throwFault() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void examineClock() {
        long startMs = System.currentTimeMillis();
        if (System.currentTimeMillis() < startMs) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startMs) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void waitLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public Date fetchDate() {
        return new Date();
    }

    public void throwCrash() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwIssue() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Ten empty iterations, the same as idleLoop, waitLoop and stallLoop.
     */
    public void pauseLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void stallLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void throwError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void inspectClock() {
        long stepOne = System.currentTimeMillis();
        if (System.currentTimeMillis() < stepOne) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == stepOne) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void verifyClockStep() {
        long ping = System.currentTimeMillis();
        if (System.currentTimeMillis() < ping) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == ping) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date obtainDate() {
        return new Date();
    }

    public Date queryDate() {
        return new Date();
    }

    /**
     * Always throws; a caller must catch RuntimeException and read getCause() to reach the
     * "Failed" exception.
     */
    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Prints exactly one of the three messages per call, depending only on the two readings taken
     * after timestampOne.
     */
    public void checkClockDrift() {
        long timestampOne = System.currentTimeMillis();
        if (System.currentTimeMillis() < timestampOne) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timestampOne) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date createDate() {
        return new Date();
    }

    public Date peekDate() {
        return new Date();
    }
}
