/*
 * A serializable wrapper around a long id whose equality needs the same exact class and the same
 * id.
 */
package ru.ok.view.emoji.legacy.model;

import java.io.Serializable;

public class ItemId implements Serializable {

	private long id;

	public long getId() {
		return id;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		ItemId itemId = (ItemId) o;
		return itemId.getId() == id;
	}

	@Override
	public int hashCode() {
		// Folds the high and low 32 bits together, the same way Long.hashCode does.
		return (int) (id ^ (id >>> 32));
	}
}
