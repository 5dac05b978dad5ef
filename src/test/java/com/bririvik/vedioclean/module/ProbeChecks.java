package com.bririvik.vedioclean.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Supplier;

/** Checks shared by the module/demo, module/diagnostics and module/timeprobe tests: print, throw or return. */
public final class ProbeChecks {
    private static final String NL = System.lineSeparator();
    private static final List<String> CLOCK_LINES = Arrays.asList(
            "Time travelling, woo hoo!" + NL, "Time stood still!" + NL, "Ok, time still moving forward" + NL);

    private ProbeChecks() {
    }

    private static String out(Runnable call) {
        PrintStream saved = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buf, true));
        try {
            call.run();
        } finally {
            System.setOut(saved);
        }
        return buf.toString();
    }

    /** Each static print method prints the one line "Hello", whatever its argument. */
    @SafeVarargs
    public static void printHello(Consumer<String[]>... prints) {
        for (Consumer<String[]> print : prints) {
            assertEquals("Hello" + NL, out(() -> print.accept(null)));
        }
    }

    /** Each clock check prints exactly one of its three lines. */
    public static void printClockLine(Runnable... checks) {
        for (Runnable check : checks) {
            String line = out(check);
            assertTrue(line, CLOCK_LINES.contains(line));
        }
    }

    /** Each loop ends at once and prints nothing. */
    public static void silent(Runnable... loops) {
        for (Runnable loop : loops) {
            assertEquals("", out(loop));
        }
    }

    /** Each call throws a RuntimeException wrapping the checked Exception "Failed". */
    public static void throwFailed(Runnable... calls) {
        for (Runnable call : calls) {
            try {
                call.run();
                fail("no exception");
            } catch (RuntimeException e) {
                assertSame(RuntimeException.class, e.getClass());
                assertSame(Exception.class, e.getCause().getClass());
                assertEquals("Failed", e.getCause().getMessage());
                assertEquals("java.lang.Exception: Failed", e.getMessage());
            }
        }
    }

    /** Each getter returns a new Date holding the current time. */
    @SafeVarargs
    public static void freshDate(Supplier<Date>... getters) {
        for (Supplier<Date> getter : getters) {
            long before = System.currentTimeMillis();
            Date a = getter.get();
            Date b = getter.get();
            long after = System.currentTimeMillis();
            assertTrue(before <= a.getTime() && a.getTime() <= b.getTime() && b.getTime() <= after);
            assertNotSame(a, b);
        }
    }
}
