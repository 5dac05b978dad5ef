/*
 * Feeds method references from a ClockProbe and a TimingProbe into the five ProbeChecks helpers,
 * one group per helper. Whatever gets checked happens inside those helpers; this class only
 * decides which probe methods go into which group. The three tests share nothing beyond the two
 * probe fields, and JUnit 4 builds a fresh test instance for every test method, so each test gets
 * new probes.
 */
package com.bririvik.vedioclean.module.diagnostics;

import static com.bririvik.vedioclean.module.ProbeChecks.freshDate;
import static com.bririvik.vedioclean.module.ProbeChecks.printClockLine;
import static com.bririvik.vedioclean.module.ProbeChecks.printHello;
import static com.bririvik.vedioclean.module.ProbeChecks.silent;
import static com.bririvik.vedioclean.module.ProbeChecks.throwFailed;

import org.junit.Test;

public class DiagnosticsTest {
    /**
     * Bound references below (c::…, t::…) call these two instances, while the printHello group
     * names its methods through the classes instead.
     */
    private final ClockProbe c = new ClockProbe();
    private final TimingProbe t = new TimingProbe();

    @Test
    public void prints() {
        // Every reference in this group is written Type::method rather than through c or t, so
        // none of them is bound to the field instances.
        printHello(ClockProbe::printMessage, ClockProbe::logMessage, ClockProbe::showMessage,
                ClockProbe::displayMessage, ClockProbe::outputMessage, ClockProbe::sendMessage,
                ClockProbe::emitMessage, ClockProbe::writeMessage, ClockProbe::echoMessage,
                TimingProbe::sayHello, TimingProbe::greetUser, TimingProbe::printHello, TimingProbe::logHello,
                TimingProbe::displayHello, TimingProbe::broadcastHello, TimingProbe::announceHello,
                TimingProbe::emitHello);
        printClockLine(c::checkClockOrder, c::verifyClockStep, c::testClockDrift, c::probeClockSkew,
                c::inspectClockTick, c::examineClockJump, c::checkClockSequence, c::compareClockSamples,
                c::assertClockOrder, c::monitorClockState,
                t::checkClockMonotonic, t::checkTimeTravel, t::verifyTimeOrder, t::testClockSkew,
                t::probeClockDrift, t::inspectClockJump, t::validateClockStep, t::compareClockReadings,
                t::assertClockForward, t::monitorClockFlow, t::examineClockState);
    }

    @Test
    public void throwsWrappedFailed() {
        throwFailed(c::throwFailure, c::raiseWrapped, c::triggerWrapped, c::signalFailure,
                t::throwWrapped, t::raiseFailure, t::triggerFailure);
    }

    @Test
    public void returnsNowOrNothing() {
        freshDate(c::getNowTimestamp, c::getProbeDate, c::getSampleDate, c::getCurrentMoment, c::getLocalDate,
                c::getSystemTime, c::getCurrentTime, c::getTimeValue, c::getTimeNow,
                t::getCurrentDate, t::getNowDate, t::getSystemDate, t::getTimestamp, t::getClockDate,
                t::getDateValue, t::getCurrentInstant, t::getTodayDate);
        silent(c::spinTenTimes, c::idleLoop, c::busyWait, c::stallCycles, c::pauseLoop, c::pollCycles,
                c::waitCycles, c::countLoops,
                t::spinWait, t::idleCycle, t::burnCycles, t::stallLoop, t::pollLoop, t::waitLoop, t::delayLoop,
                t::loopTenTimes, t::countToTen, t::repeatTenTimes);
    }
}
