package ru.ok.b.videoserial;

/**
 * Payment state of a paid video ("payment_info"): paymentType (1 not paid, 2 paid, 9 unknown),
 * domain, price, product code, title and expiry time. The serializer stores the strings as id,
 * name, avatarUrl and profileUrl and the expiry as updatedAt.
 */
public class Owner {
    public int paymentType;
    public String id;
    public String name;
    public String avatarUrl;
    public String profileUrl;
    public long updatedAt;

    public Owner() {
    }

    public Owner(int paymentType, String domain, String price, String productCode, String title, long expiryDateMs) {
        this.paymentType = paymentType;
        this.id = domain;
        this.name = price;
        this.avatarUrl = productCode;
        this.profileUrl = title;
        this.updatedAt = expiryDateMs;
    }

    @Override
    public String toString() {
        return "Owner{paymentType=" + paymentType + ", domain='" + id + "', price='" + name + "'}";
    }
}
