package s9

import io.reactivex.Scheduler

/**
 * RxJava 2 schedulers, for view models.
 */
class SchedulerProvider(
    val ioScheduler: Scheduler,
    val mainScheduler: Scheduler,
    val computationScheduler: Scheduler,
)
