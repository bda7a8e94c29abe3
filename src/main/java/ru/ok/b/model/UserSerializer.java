package ru.ok.b.model;

/**
 * Stream value written under tag 102 by SerialWriter through GroupSerializer. It carries no
 * fields; nothing in the stream creates one yet.
 */
public class UserSerializer {
    public UserSerializer() {
    }
}
