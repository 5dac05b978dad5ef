/*
 * Runs the same five ProbeChecks helpers over a single TimeProbe, handing each helper one group of
 * Greek-suffixed methods, so the checking itself lives in ProbeChecks. The sayHello group is
 * referenced through the class and every other group through the field p.
 */
package com.bririvik.vedioclean.module.timeprobe;

import static com.bririvik.vedioclean.module.ProbeChecks.freshDate;
import static com.bririvik.vedioclean.module.ProbeChecks.printClockLine;
import static com.bririvik.vedioclean.module.ProbeChecks.printHello;
import static com.bririvik.vedioclean.module.ProbeChecks.silent;
import static com.bririvik.vedioclean.module.ProbeChecks.throwFailed;

import org.junit.Test;

public class TimeProbeTest {
    /**
     * JUnit 4 makes a new test instance per test method, so any state this probe keeps cannot
     * carry from one test into the next.
     */
    private final TimeProbe p = new TimeProbe();

    @Test
    public void prints() {
        printHello(TimeProbe::sayHelloAlpha, TimeProbe::sayHelloBeta, TimeProbe::sayHelloGamma,
                TimeProbe::sayHelloDelta, TimeProbe::sayHelloEpsilon, TimeProbe::sayHelloZeta, TimeProbe::sayHelloEta,
                TimeProbe::sayHelloTheta, TimeProbe::sayHelloIota);
        printClockLine(p::checkClockAlpha, p::checkClockBeta, p::checkClockGamma, p::checkClockDelta,
                p::checkClockEpsilon, p::checkClockZeta, p::checkClockEta, p::checkClockTheta);
    }

    @Test
    public void throwsWrappedFailed() {
        throwFailed(p::throwWrappedAlpha, p::throwWrappedBeta, p::throwWrappedGamma, p::throwWrappedDelta,
                p::throwWrappedEpsilon, p::throwWrappedZeta, p::throwWrappedEta, p::throwWrappedTheta);
    }

    @Test
    public void returnsNowOrNothing() {
        freshDate(p::currentDateAlpha, p::currentDateBeta, p::currentDateGamma, p::currentDateDelta,
                p::currentDateEpsilon, p::currentDateZeta, p::currentDateEta);
        silent(p::spinLoopAlpha, p::spinLoopBeta, p::spinLoopGamma, p::spinLoopDelta, p::spinLoopEpsilon,
                p::spinLoopZeta, p::spinLoopEta, p::spinLoopTheta);
    }
}
