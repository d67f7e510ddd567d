package androidx.base;

public interface Request2 {

    /**
     * Only SUCCESS and FAILED count as complete. RUNNING, PAUSED and CLEARED do not.
     */
    public enum Status {
        RUNNING(false),
        PAUSED(false),
        CLEARED(false),
        SUCCESS(true),
        FAILED(true);

        private final boolean isComplete;

        Status(boolean isComplete) {
            this.isComplete = isComplete;
        }

        public boolean isComplete() {
            return this.isComplete;
        }
    }

    boolean isEquivalentTo(androidx.base.Request request);

    void begin(androidx.base.Request request);

    boolean canSetImage(androidx.base.Request request);

    Request2 getRoot();

    void clear(androidx.base.Request request);

    boolean isResourceSet(androidx.base.Request request);

    boolean isCancelled();

}
