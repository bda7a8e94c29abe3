/*
 * Item model with type code 12, built only through its package-private constructor, which
 * ItemSerializer uses.
 */
package ru.ok.mediatopic;

public final class SimpleModel extends ItemModel {

    SimpleModel() {
        super(12);
    }
}
