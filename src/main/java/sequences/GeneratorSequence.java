/*
 * Turns a two-argument generator block into a sequence. Each iterator() call creates a new builder
 * iterator and an unstarted coroutine for the block, so every iteration runs the block from the
 * beginning.
 */
package sequences;

import java.util.Iterator;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class GeneratorSequence implements Sequence<Object> {
    public final Function2 block;

    public GeneratorSequence(Function2 block) {
        this.block = block;
    }

    @Override
    public final Iterator<Object> iterator() {
        Function2 block = this.block;
        Intrinsics.checkNotNullParameter(block, "block");
        SequenceBuilderIterator coroutineImpl = new SequenceBuilderIterator<>();
        // The iterator serves as both the block's receiver and its completion. The coroutine is
        // only created here, and the iterator stores it as its first step to resume.
        coroutineImpl.nextStep = IntrinsicsKt.createCoroutineUnintercepted(block, coroutineImpl, coroutineImpl);
        return coroutineImpl;
    }
}
