// Stand-in for the engine's action factory: sequences, repeats, runnables and timed moves, scales, turns and fades of an actor.
package unnamed;

public class Tweens {
    /** Runs the actions one after another. */
    public static Action sequence(final Action... actions) {
        return new Action() {
            int index;

            @Override
            void setActor(Actor actor) {
                super.setActor(actor);
                for (Action action : actions) action.setActor(actor);
            }

            @Override
            public boolean act(float delta) {
                if (index < actions.length && actions[index].act(delta)) index++;
                return index >= actions.length;
            }

            @Override
            void restart() {
                index = 0;
                for (Action action : actions) action.restart();
            }
        };
    }

    public static Action chain(Action... actions) {
        return sequence(actions);
    }

    /** Runs the action count times, or forever for -1. */
    public static Action repeat(final int count, final Action action) {
        // A count of 0 still runs the action once in this stub, because done is checked only after
        // a pass; libGDX's RepeatAction finishes at once with a count of 0 and never runs the
        // action.
        return new Action() {
            int done;

            @Override
            void setActor(Actor actor) {
                super.setActor(actor);
                action.setActor(actor);
            }

            @Override
            public boolean act(float delta) {
                if (!action.act(delta)) return false;
                done++;
                if (count != -1 && done >= count) return true;
                action.restart();
                return false;
            }

            @Override
            void restart() {
                done = 0;
                action.restart();
            }
        };
    }

    public static Action run(final Runnable runnable) {
        return new Action() {
            boolean ran;

            @Override
            public boolean act(float delta) {
                if (!ran) {
                    ran = true;
                    runnable.run();
                }
                return true;
            }

            @Override
            void restart() {
                ran = false;
            }
        };
    }

    public static Action moveTo(final float x, final float y, float duration) {
        return new Timed(duration) {
            float startX, startY;

            @Override
            void begin() {
                startX = actor.getX();
                startY = actor.getY();
            }

            @Override
            void update(float percent) {
                actor.setPosition(startX + (x - startX) * percent, startY + (y - startY) * percent);
            }
        };
    }

    /** Scales both axes to scale. */
    public static Action scaleTo(final float scale, float duration) {
        // This stub takes one value for both axes, while libGDX's Actions.scaleTo takes separate x
        // and y targets.
        return new Timed(duration) {
            float startX, startY;

            @Override
            void begin() {
                startX = actor.getScaleX();
                startY = actor.getScaleY();
            }

            @Override
            void update(float percent) {
                actor.setScale(startX + (scale - startX) * percent, startY + (scale - startY) * percent);
            }
        };
    }

    public static Action rotateBy(final float degrees, float duration) {
        return new Timed(duration) {
            float start;

            @Override
            void begin() {
                start = actor.getRotation();
            }

            @Override
            void update(float percent) {
                actor.setRotation(start + degrees * percent);
            }
        };
    }

    /** Fades the actor's colour alpha to alpha. */
    public static Action alpha(final float alpha, float duration) {
        return new Timed(duration) {
            float start;

            @Override
            void begin() {
                start = actor.getColor().a;
            }

            @Override
            void update(float percent) {
                actor.getColor().a = start + (alpha - start) * percent;
            }
        };
    }

    /** An action over a span of time: reads its start when it begins, then sets the value for the share of time gone. */
    abstract static class Timed extends Action {
        final float duration;
        float time;
        boolean began;

        Timed(float duration) {
            this.duration = duration;
        }

        @Override
        public boolean act(float delta) {
            if (!began) {
                began = true;
                begin();
            }
            time += delta;
            update(duration <= 0 ? 1 : Math.min(1, time / duration));
            return time >= duration;
        }

        @Override
        void restart() {
            time = 0;
            began = false;
        }

        abstract void begin();

        abstract void update(float percent);
    }
}
