package lists;

/** Product cache of the category screen; SingleShopActivity creates one and keeps nothing in it. */
public final class ProductCache {
}
