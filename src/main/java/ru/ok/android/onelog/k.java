package ru.ok.android.onelog;

/**
 * OneLogItem under its shrunk name. k.a() starts a builder whose methods are: a(String) collector,
 * a(int) type, b(String) operation, b(int) count, a(long) time, c(String) network, a(int, Object)
 * datum, a(String, Object) custom value, b() build. m() logs the item.
 */
public final class k extends OneLogItem {

    private k(OneLogItem.Builder builder) {
        super(builder);
    }

    public static Builder a() {
        return new Builder();
    }

    public void m() {
        log();
    }

    public static final class Builder {
        private final OneLogItem.Builder builder = OneLogItem.builder();

        Builder() {
        }

        public Builder a(String collector) {
            builder.setCollector(collector);
            return this;
        }

        public Builder a(int type) {
            builder.setType(type);
            return this;
        }

        public Builder b(String operation) {
            builder.setOperation(operation);
            return this;
        }

        public Builder b(int count) {
            builder.setCount(count);
            return this;
        }

        public Builder a(long time) {
            builder.setTime(time);
            return this;
        }

        public Builder c(String network) {
            builder.setNetwork(network);
            return this;
        }

        public Builder a(int index, Object datum) {
            builder.setDatum(index, datum);
            return this;
        }

        public Builder a(String name, Object value) {
            builder.setCustom(name, value);
            return this;
        }

        public k b() {
            return new k(builder);
        }
    }
}
