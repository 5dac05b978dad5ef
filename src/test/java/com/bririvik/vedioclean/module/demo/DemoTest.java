/*
 * Passes method references from DemoJobs and DemoTasks, both static and bound to instances, to the
 * ProbeChecks helpers. Those helpers run each reference and check its printed output, its
 * exception or its returned Date. Each helper walks its arguments in order and stops at the first
 * failure, so a failing test names one method and hides any failures after it.
 */
package com.bririvik.vedioclean.module.demo;

import static com.bririvik.vedioclean.module.ProbeChecks.freshDate;
import static com.bririvik.vedioclean.module.ProbeChecks.printClockLine;
import static com.bririvik.vedioclean.module.ProbeChecks.printHello;
import static com.bririvik.vedioclean.module.ProbeChecks.silent;
import static com.bririvik.vedioclean.module.ProbeChecks.throwFailed;

import org.junit.Test;

public class DemoTest {
    /**
     * JUnit creates the test class once per test method, so every test works on new instances.
     */
    private final DemoJobs j = new DemoJobs();
    private final DemoTasks t = new DemoTasks();

    @Test
    public void prints() {
        // These static references fit Consumer<String[]> because each takes a String array, and
        // printHello calls each one with null.
        printHello(DemoJobs::printTitle, DemoJobs::printWelcome, DemoJobs::printHeader, DemoJobs::printMessage,
                DemoJobs::printNotice, DemoJobs::printBanner, DemoJobs::printStatus, DemoJobs::printLine,
                DemoJobs::printAlert, DemoJobs::printHi, DemoJobs::printFooter,
                DemoTasks::printWelcome, DemoTasks::printSalute, DemoTasks::printFooter, DemoTasks::printStatus,
                DemoTasks::printBanner, DemoTasks::printTitle, DemoTasks::printGreeting, DemoTasks::printNotice,
                DemoTasks::printLine, DemoTasks::printHeader, DemoTasks::printHi);
        // References bound to j and t; each may print any one of the three lines ProbeChecks
        // accepts.
        printClockLine(j::inspectClock, j::monitorClock, j::auditClock, j::probeClock, j::verifyClockStep,
                j::examineClock, j::verifyClockOrder, j::auditClockOrder, j::scanClock, j::probeClockTicks,
                j::auditClockTicks,
                t::checkClockOrder, t::compareClockTicks, t::monitorClock, t::examineClock, t::inspectClock,
                t::verifyClockStep, t::checkClockDrift);
    }

    @Test
    public void throwsWrappedFailed() {
        throwFailed(j::throwStop, j::throwBreak, j::throwAbort, j::throwFault, j::throwCrash, j::throwIssue,
                j::throwError, j::throwFailure,
                t::throwStop, t::throwBreak, t::throwAbort, t::throwFault, t::throwCrash, t::throwIssue,
                t::throwError, t::throwFailure);
    }

    @Test
    public void returnsNowOrNothing() {
        freshDate(j::getDate, j::readDate, j::fetchDate, j::obtainDate, j::queryDate,
                t::getDate, t::readDate, t::makeDate, t::seekDate, t::provideDate, t::fetchDate, t::obtainDate,
                t::queryDate, t::createDate, t::peekDate);
        // silent runs each loop on the test thread, so a loop that did not end at once would hang
        // this test.
        silent(j::waitLoop, j::stallLoop, j::settleLoop, j::spinWait, j::idleLoop,
                t::idleLoop, t::waitLoop, t::pauseLoop, t::stallLoop);
    }
}
