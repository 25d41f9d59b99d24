/*
 * Pairs a DetectionResult decision with a collection of detail strings and gives them value-style
 * equals, hashCode and toString. Two results are equal when their decisions are the same reference
 * and m_2.c, given the two detail collections, returns true. hashCode combines the two hashes as
 * 31 times the decision hash plus the detail hash.
 */
package app.emulator;

import app.packages.DetectionResult;

import java.util.ArrayList;
import java.util.Collection;

import tw.m_2;

public final class RootResult {
    public final DetectionResult decision;
    public final Collection<String> detail;

    public RootResult(DetectionResult decision, ArrayList<String> detail) {
        this.decision = decision;
        this.detail = detail;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RootResult)) {
            return false;
        }
        RootResult rootResult = (RootResult) obj;
        if (this.decision != rootResult.decision) {
            return false;
        }
        return m_2.c(this.detail, rootResult.detail);
    }

    @Override
    public final int hashCode() {
        // Neither field is checked for null, so both must be non-null for hashCode to return.
        int hashCode = this.decision.hashCode() * 31;
        return this.detail.hashCode() + hashCode;
    }

    @Override
    public final String toString() {
        return "RootResult(decision=" + this.decision + ", detail=" + this.detail + ")";
    }
}
