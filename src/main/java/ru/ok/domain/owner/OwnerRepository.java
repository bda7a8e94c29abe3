package ru.ok.domain.owner;

import ru.ok.domain.menu.MenuController;

/**
 * The menu controller a profile gives its stream items.
 */
public interface OwnerRepository extends MenuController {
}
