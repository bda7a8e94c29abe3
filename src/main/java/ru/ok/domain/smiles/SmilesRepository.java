package ru.ok.domain.smiles;

/**
 * Smiles and stickers, as the application graph binds them.
 */
public interface SmilesRepository {
}
