/*
 * Declares an interface extending MessageLiteOrBuilder while adding no methods of its own.
 */
package app.protobuf;

import com.google.protobuf.MessageLiteOrBuilder;

public interface MessageOrBuilderTwo extends MessageLiteOrBuilder {}
