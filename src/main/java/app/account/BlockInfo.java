/*
 * Holds one sign-up prompt in four final fields: a step name, an integer id, a title and a
 * message. Equality and the hash both use all four, so prompts built from equal values behave as
 * the same list entry or map key.
 */
package app.account;


import tw.m_2;

public final class BlockInfo {
    public final String stepName;
    public final int id;
    public final String title;
    public final String message;

    public BlockInfo(String stepName, int tag, String title, String message) {
        m_2.i(message, "message");
        this.stepName = stepName;
        this.id = tag;
        this.title = title;
        this.message = message;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BlockInfo)) {
            return false;
        }
        // Fields are compared in declaration order, and the first mismatch returns false; id is
        // compared as a primitive int.
        BlockInfo blockInfo = (BlockInfo) other;
        if (!m_2.c(this.stepName, blockInfo.stepName)) {
            return false;
        }
        if (this.id != blockInfo.id) {
            return false;
        }
        if (!m_2.c(this.title, blockInfo.title)) {
            return false;
        }
        if (!m_2.c(this.message, blockInfo.message)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the order stepName, id, title, message, multiplying by 31 between
        // steps. With every string hash equal to 1 and id 0 this gives ((1*31+0)*31+1)*31+1 =
        // 29823.
        return this.message.hashCode() + (this.title.hashCode() + (this.stepName.hashCode()*31 + this.id)*31) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("BlockInfo(stepName=");
        sb.append(this.stepName);
        sb.append(", id=");
        sb.append(this.id);
        sb.append(", tite=");
        sb.append(this.title);
        sb.append(", message=");
        sb.append(this.message);
        sb.append(')');
        return sb.toString();
    }
}
