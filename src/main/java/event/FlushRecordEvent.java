/*
 * Holds the refresh message that SaveClickListener and FormulaDeleteListener post through
 * EventBus.
 */
package event;

/**
 * 刷新事件: "FLUSH_RECORD", "FLUSH_FX", "FLUSH_HOME"
 */
public final class FlushRecordEvent {
    public final String message;

    public FlushRecordEvent(String message) {
        this.message = message;
    }
}
