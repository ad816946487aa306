/*
 * Declares a member-less interface inheriting only the MessageLiteOrBuilder contract from
 * protobuf.
 */
package app.protobuf;

import com.google.protobuf.MessageLiteOrBuilder;

public interface MessageOrBuilderThree extends MessageLiteOrBuilder {}
