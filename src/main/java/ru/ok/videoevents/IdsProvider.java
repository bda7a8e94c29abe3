/*
 * Maps an int key to a list of strings.
 */
package ru.ok.videoevents;

import java.util.ArrayList;

public interface IdsProvider {
    ArrayList<String> getStrings(int i);
}
