/*
 * Receives the young-driver fragment's continue, next and back actions, each with that fragment.
 */
package youngdriver

interface YoungSyteLor {

    fun onContinue(from: CQYoungDriverFragment)

    fun onNext(from: CQYoungDriverFragment)

    fun onBack(from: CQYoungDriverFragment)

}
