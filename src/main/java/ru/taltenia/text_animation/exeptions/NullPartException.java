package ru.taltenia.text_animation.exeptions;

/** Thrown when an animation is built without any part. */
public class NullPartException extends Exception {
    public NullPartException(String message) {
        super(message);
    }
}
