package glide;

import ci.f_2;
import ci.i_2;

import ei.n_2;

import li.m_2;

import si.g_2;

/**
 * Every override only narrows the return type to GlideOptions. Each cast throws ClassCastException
 * unless the superclass returns a GlideOptions.
 */
public final class GlideOptions extends g_2 {
    @Override
    public final si.a_2 E() {
        return (GlideOptions) super.E();
    }

    /**
     * Public, non-override entry to super.a. GlideRequests uses it to copy foreign options into a
     * GlideOptions.
     */
    public final GlideOptions applyOptions(si.a_2 options) {
        return (GlideOptions) super.a(options);
    }

    @Override
    public final si.a_2 a(si.a_2 options) {
        return (GlideOptions) super.a(options);
    }

    @Override
    public final si.a_2 b() {
        return (GlideOptions) super.b();
    }

    @Override
    public final Object clone() {
        return (GlideOptions) super.d_4();
    }

    @Override
    public final si.a_2 d_4() {
        return (GlideOptions) super.d_4();
    }

    @Override
    public final si.a_2 e(Class cls) {
        return (GlideOptions) super.e(cls);
    }

    @Override
    public final si.a_2 f(n_2 strategy) {
        return (GlideOptions) super.f(strategy);
    }

    /**
     * Goes through this class's u, storing the strategy as the value of option li.n_2.f.
     */
    @Override
    public final si.a_2 g(m_2 strategy) {
        return (GlideOptions) u(li.n_2.f, strategy);
    }

    @Override
    public final si.a_2 h(int i) {
        return (GlideOptions) super.h(i);
    }

    /**
     * Sets u on this instance and returns it without calling the superclass.
     */
    @Override
    public final si.a_2 k() {
        u = true;
        return this;
    }

    @Override
    public final si.a_2 l() {
        return (GlideOptions) super.l();
    }

    @Override
    public final si.a_2 m() {
        return (GlideOptions) super.m();
    }

    @Override
    public final si.a_2 n() {
        return (GlideOptions) super.n();
    }

    @Override
    public final si.a_2 p(int i, int j) {
        return (GlideOptions) super.p(i, j);
    }

    @Override
    public final si.a_2 q(int i) {
        return (GlideOptions) super.q(i);
    }

    @Override
    public final si.a_2 r() {
        return (GlideOptions) super.r();
    }

    @Override
    public final si.a_2 u(i_2 option, Object value) {
        return (GlideOptions) super.u(option, value);
    }

    @Override
    public final si.a_2 v(f_2 key) {
        return (GlideOptions) super.v(key);
    }

    @Override
    public final si.a_2 w(boolean enabled) {
        return (GlideOptions) super.w(true);
    }

    @Override
    public final si.a_2 x(ci.n_2 transformation) {
        return (GlideOptions) A(transformation, true);
    }
}
