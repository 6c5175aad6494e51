package ru.taltenia.text_animation;

/** One part of a text animation: it starts after delay ms, runs for time ms, and has an id. */
public class Part {
    public final long delay;
    public final int time;
    public final int id;

    public Part(long delay, int time, int id) {
        this.delay = delay;
        this.time = time;
        this.id = id;
    }

    public long getDelay() {
        return delay;
    }

    public int getTime() {
        return time;
    }

    public int getId() {
        return id;
    }
}
