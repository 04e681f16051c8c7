/*
 * Result type for network calls with two subclasses defined here: Success holding non-null data
 * and Failure holding a ResponseException. Each subclass compares and hashes by its single field
 * and has its own toString. The base toString is a fallback that tells the two apart by
 * instanceof.
 */
package app.net.model;

import com.global.net.error.ExceptionHandler;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class KResult<T> {
    public static final class Success<T> extends KResult<T> {
        public final T data;

        public Success(T data) {
            // super(null) picks the marker constructor, which just delegates to the no-argument
            // one.
            super(null);
            // Null data is rejected here, so a Success always carries a value.
            Intrinsics.checkNotNullParameter(data, "data");
            this.data = data;
        }

        public final T getData() {
            return this.data;
        }

        @Override
        public boolean equals(Object obj) {
            // Equal when it is the same instance, or when the other object is a Success whose data
            // matches under the null-safe Intrinsics.areEqual.
            if (this != obj) {
                return (obj instanceof Success) && Intrinsics.areEqual(this.data, ((Success) obj).data);
            }
            return true;
        }

        @Override
        public int hashCode() {
            T t = this.data;
            // The hash is the data's own hash code, so two equal Success objects hash alike.
            return t != null ? t.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "Success(data=" + this.data + ")";
        }
    }

    public static final class Failure extends KResult {
        public final ExceptionHandler.ResponseException exception;

        public Failure(ExceptionHandler.ResponseException responseException) {
            super(null);
            // A null exception is rejected, so a Failure always carries one.
            Intrinsics.checkNotNullParameter(responseException, "exception");
            this.exception = responseException;
        }

        public final ExceptionHandler.ResponseException getException() {
            return this.exception;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                return (obj instanceof Failure) && Intrinsics.areEqual(this.exception, ((Failure) obj).exception);
            }
            return true;
        }

        @Override
        public int hashCode() {
            ExceptionHandler.ResponseException responseException = this.exception;
            return responseException != null ? responseException.hashCode() : 0;
        }

        @Override
        public String toString() {
            // Prints as "Error(...)", not "Failure(...)", so log searches should use "Error".
            return "Error(exception=" + this.exception + ")";
        }
    }

    public KResult() {
    }

    public /* synthetic */ KResult(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    /**
     * Reached only by subclasses without their own override. Both subclasses here override
     * toString; any other subclass reaching it throws NoWhenBranchMatchedException.
     */
    @Override
    public String toString() {
        if (this instanceof Success) {
            return "Success[data=" + ((Success) this).getData() + "]";
        } else if (this instanceof Failure) {
            return "Error[exception=" + ((Failure) this).getException() + "]";
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }
}
