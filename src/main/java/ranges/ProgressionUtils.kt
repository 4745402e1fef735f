package ranges

/** The last element of an arithmetic progression, as a `for (i in start..end step step)` loop reaches it. */
object ProgressionUtils {
    @JvmStatic
    fun progressionLast(start: Int, end: Int, step: Int): Int = (start..end step step).last
}
