package ru.ok.android.util;

import java.util.NoSuchElementException;

/**
 * Стек примитивных int без синхронизации и дорогой боксинга (и прочей ереси вроде
 * мультиварных fail-fast итераторов)
 *
 */
public class IntStack {
    private int size;
    private int[] elements;

    public IntStack() {
        this.elements = new int[8];
    }

    /**
     * Создаёт стек с заданной начальной ёмкостью.
     *
     * @param initialCapacity начальная ёмкость стека
     */
    public IntStack(int initialCapacity) {
        if (initialCapacity < 0) {
            throw new IllegalArgumentException("Illegal Capacity: " + initialCapacity);
        }
        // Capacity never starts below 8, so IntStack(0) and IntStack(3) both allocate 8 slots.
        this.elements = new int[Math.max(initialCapacity, 8)]; // arrays have minimal size of 8 items
    }

    public int getSize() {
        return size;
    }

    /**
     * A full array doubles before the write, so the 9th push grows 8 slots to 16 and copies the
     * old 8.
     */
    public void push(int value) {
        int[] elements = this.elements;
        int oldCapacity = elements.length;
        if (size >= oldCapacity) {
            int[] newElements = new int[oldCapacity * 2];
            System.arraycopy(elements, 0, newElements, 0, oldCapacity);
            this.elements = elements = newElements;
        }

        elements[size++] = value;
    }

    /**
     * This overwrites the top without changing the size. Like peek and pop, it throws
     * NoSuchElementException on an empty stack.
     */
    public void replaceTop(int value) {
        if (size == 0) {
            throw new NoSuchElementException();
        }
        elements[size - 1] = value;
    }

    public boolean isEmpty() {
        return getSize() == 0;
    }

    public int peek() {
        if (size == 0) {
            throw new NoSuchElementException();
        }
        return elements[size - 1];
    }

    public int pop() {
        if (size == 0) {
            throw new NoSuchElementException();
        }
        return elements[--size];
    }
}
