package app.lambdas;

/** What DeepLinkRouter.handleDeepLink hands the page reference it parsed from a link to. */
public interface ParsedLinkCallback extends kotlin.jvm.functions.Function1<Object, Object> {
}
