/*
 * Holds the io, main, computation and single schedulers; ioScheduler and computationScheduler just
 * return io and computation.
 */
package threading

import io.reactivex.rxjava3.core.Scheduler

/**
 * RxJava 3 schedulers, for presenters.
 */
class SchedulerProvider(
    val io: Scheduler,
    val main: Scheduler,
    val computation: Scheduler,
    val single: Scheduler,
) {
    val ioScheduler: Scheduler
        get() = io

    val computationScheduler: Scheduler
        get() = computation
}
