/*
 * Turns a serialized string into an object of the given type.
 */
package com.draviria.krouter;

import java.lang.reflect.Type;

public interface ISerializationService {
    <T> T deserialize(String serializedString, Type type);
}
