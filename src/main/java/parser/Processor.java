/*
 * Contract for a step that reads input from start, pushes Token objects onto the accumulator and
 * returns an int.
 */
package parser;

import java.util.Deque;

import net.objecthunter.exp4j.tokenizer.Token;

public interface Processor {
    int process(String input, int start, Deque<Token> accumulator);
}
