package androidx.base;

public interface Request {
}
