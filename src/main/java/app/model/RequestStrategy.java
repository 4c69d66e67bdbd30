package app.model;

/** Part of a RequestConfig (type only; nothing reads it yet). */
public interface RequestStrategy {
}
