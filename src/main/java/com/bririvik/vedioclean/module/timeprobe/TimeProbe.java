/*
 * Groups self-contained probe methods that share no fields and never call one another, so they can
 * run in any order and on any instance. Nine static methods print a fixed greeting and ignore
 * their array argument. Several sets of instance methods repeat the same body under different
 * suffixes: reading the wall clock and reporting which way it moved, throwing a checked exception
 * wrapped in an unchecked one, returning the current time as a Date, and running an empty counted
 * loop. Console output, returned Dates and thrown exceptions are the only effects callers can see.
 */
package com.bririvik.vedioclean.module.timeprobe;

import java.util.Date;

public class TimeProbe {
    /**
     * The array is never read, so a null or empty argument prints the same line; the other
     * sayHello methods behave identically.
     */
    public static void sayHelloAlpha(String[] arg) {
        System.out.println("Hello");
    }

    public static void sayHelloBeta(String[] arg) {
        System.out.println("Hello");
    }

    public static void sayHelloGamma(String[] arg) {
        System.out.println("Hello");
    }

    public static void sayHelloDelta(String[] arg) {
        System.out.println("Hello");
    }

    public static void sayHelloEpsilon(String[] arg) {
        System.out.println("Hello");
    }

    public static void sayHelloZeta(String[] arg) {
        System.out.println("Hello");
    }

    public static void sayHelloEta(String[] arg) {
        System.out.println("Hello");
    }

    public static void sayHelloTheta(String[] arg) {
        System.out.println("Hello");
    }

    public static void sayHelloIota(String[] arg) {
        System.out.println("Hello");
    }

    public void checkClockAlpha() {
        // The clock is read once here and again in each condition, so the two tests compare start
        // with two different later readings. When the first later reading equals start but the
        // second has moved on, neither of the first two branches is taken and the forward message
        // is printed.
        long start = System.currentTimeMillis();
        // currentTimeMillis follows the adjustable wall clock, so this branch is reachable when
        // the system time is set back between the two reads.
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            // Reads that fall within the same millisecond as start land here.
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockBeta() {
        // Same three-read comparison as checkClockAlpha, with the same fall-through when the clock
        // ticks between the two conditions; a change to one checkClock method must be copied to
        // the rest to keep their output consistent.
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwWrappedAlpha() {
        // The Exception is caught at once and rethrown as a RuntimeException with it as the cause,
        // so the method never returns normally and needs no throws clause; the other throwWrapped
        // methods do the same.
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void spinLoopAlpha() {
        // The loop body is empty, so the method has no effect other than counting i from 0 to 10
        // before returning.
        for (int i = 0; i < 10; i++) {
        }
    }

    public void checkClockEpsilon() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date currentDateAlpha() {
        // Each call builds a new Date set to the current millisecond, so callers never share a
        // mutable instance.
        return new Date();
    }

    public void checkClockDelta() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date currentDateBeta() {
        return new Date();
    }

    public void spinLoopBeta() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void throwWrappedBeta() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedGamma() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date currentDateGamma() {
        return new Date();
    }

    public Date currentDateDelta() {
        return new Date();
    }

    public void throwWrappedDelta() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedEpsilon() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockGamma() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date currentDateEpsilon() {
        return new Date();
    }

    public void spinLoopGamma() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public Date currentDateZeta() {
        return new Date();
    }

    public void spinLoopDelta() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void throwWrappedZeta() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void spinLoopEpsilon() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void throwWrappedEta() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockZeta() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwWrappedTheta() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void spinLoopZeta() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void checkClockEta() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void spinLoopEta() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public Date currentDateEta() {
        return new Date();
    }

    public void spinLoopTheta() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void checkClockTheta() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

}
