/*
 * Interface for a request that can be begun, cleared, compared and checked for cancellation, with
 * a Status that marks finished states.
 */
package androidx.base;

public interface Request {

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

        /**
         * Fixed per constant when it is declared, so a status's completeness never changes.
         */
        public boolean isComplete() {
            return this.isComplete;
        }
    }

    boolean isEquivalentTo(Request request);

    void begin(Request request);

    boolean canSetImage(Request request);

    Request getRoot();

    void clear(Request request);

    boolean isResourceSet(Request request);

    boolean isCancelled();

}
