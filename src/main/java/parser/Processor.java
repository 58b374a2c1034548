package parser;

import java.util.Deque;

import token.Token;

public interface Processor {
    int process(String input, int start, Deque<Token> accumulator);
}
