// Stand-in for Create.
package com.simibubi.create.api.registry;

public class SimpleRegistry<K, V> extends java.util.HashMap<K, V> {
    public void register(K key, V value) { put(key, value); }
}
