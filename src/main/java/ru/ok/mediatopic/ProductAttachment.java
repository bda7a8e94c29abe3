package ru.ok.mediatopic;

import java.math.BigDecimal;

/**
 * A product attachment of a media topic: title, price as a number and currency, the price text as
 * sent, the product status ("ACTIVE", "SOLD" ...) and its lifetime.
 */
public class ProductAttachment extends BaseModel {

    String title;
    BigDecimal price;
    String currency;
    String priceText;
    String status;
    int lifetime;

    /**
     * For PriceSerializer, which fills the fields.
     */
    ProductAttachment() {
        super(4);
    }

    public ProductAttachment(String priceText, BigDecimal price, String status, String title, String currency, int lifetime) {
        super(4);
        this.priceText = priceText;
        this.price = price;
        this.status = status;
        this.title = title;
        this.currency = currency;
        this.lifetime = lifetime;
    }

    public String getTitle() {
        return title;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public String getCurrency() {
        return currency;
    }

    public String getPriceText() {
        return priceText;
    }

    public String getStatus() {
        return status;
    }

    public int getLifetime() {
        return lifetime;
    }
}
