/*
 * Collects animation parts through an inner Builder tied to a new AnimationBuilder, whose shared
 * list each addPart call appends to in call order.
 */
package ru.taltenia.text_animation;

import java.util.ArrayList;
import java.util.List;

import ru.taltenia.text_animation.exeptions.NullPartException;

public class AnimationBuilder {
    public List<Part> fpsList = new ArrayList<>();

    public static Builder newBuilder() {
        return new AnimationBuilder().new Builder();
    }

    public List<Part> getFpsList() {
        return fpsList;
    }

    public class Builder {

        public Builder addPart(long delay, int time, int id) {
            fpsList.add(new Part(delay, time, id));
            return this;
        }

        public AnimationBuilder build() {
            try {
                // With no parts added, the thrown exception is caught and printed right here, so
                // build returns null instead of propagating it; callers must check for null.
                if (fpsList.size() > 0) return AnimationBuilder.this;
                else throw new NullPartException("Didn`t find the parts on animation, try to use addPart() method");
            } catch (NullPartException e) {
                e.printStackTrace();
            }
            return null;
        }
    }


}
