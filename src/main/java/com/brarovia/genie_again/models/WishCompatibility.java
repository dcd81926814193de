/*
 * Bundles the strings, five CompatibilityMessage values and a ConversationStarters array that one
 * compatibility record carries, with plain getters and setters. No field has a default, so each
 * reads null until set. The five message fields carry range suffixes in their names (0_25, 25_50,
 * 50_75, 75_90, above90), but nothing here picks one for a score, so a caller must choose which to
 * show.
 */
package com.brarovia.genie_again.models;

public class WishCompatibility {
    /**
     * The fields are package-private, so other classes in this package can read or write them
     * without the setters.
     */
    String header;
    String placeholder;
    String header_new;
    String header_new_body;
    String header_new_subbody;

    public String getHeader_new_subbody() {
        return header_new_subbody;
    }

    public void setHeader_new_subbody(String header_new_subbody) {
        this.header_new_subbody = header_new_subbody;
    }

    public String getHeader_new_body() {
        return header_new_body;
    }

    public void setHeader_new_body(String header_new_body) {
        this.header_new_body = header_new_body;
    }

    public String getHeader_new() {
        return header_new;
    }

    public void setHeader_new(String header_new) {
        this.header_new = header_new;
    }

    public CompatibilityMessage getMessage_0_25() {
        return message_0_25;
    }

    public void setMessage_0_25(CompatibilityMessage message_0_25) {
        this.message_0_25 = message_0_25;
    }

    /**
     * These declarations sit below some accessors; Java ignores member order, so moving them
     * changes nothing.
     */
    String conversations_starter_header;
    /**
     * The names do not say which side a shared boundary such as 25 or 75 falls on; that is decided
     * by whatever code chooses among these fields.
     */
    CompatibilityMessage message_0_25;
    CompatibilityMessage message_25_50;
    CompatibilityMessage message_50_75;
    CompatibilityMessage message_75_90;
    CompatibilityMessage message_above90;
    /**
     * The getter returns the stored array itself, not a copy, so a caller's changes to its
     * elements show here.
     */
    ConversationStarters[] conversation_starters;

    public String getConversations_starter_header() {
        return conversations_starter_header;
    }

    public void setConversations_starter_header(String conversations_starter_header) {
        this.conversations_starter_header = conversations_starter_header;
    }

    public CompatibilityMessage getMessage_50_75() {
        return message_50_75;
    }

    public void setMessage_50_75(CompatibilityMessage message_50_75) {
        this.message_50_75 = message_50_75;
    }

    public CompatibilityMessage getMessage_25_50() {
        return message_25_50;
    }

    public void setMessage_25_50(CompatibilityMessage message_25_50) {
        this.message_25_50 = message_25_50;
    }

    public CompatibilityMessage getMessage_75_90() {
        return message_75_90;
    }

    public void setMessage_75_90(CompatibilityMessage message_75_90) {
        this.message_75_90 = message_75_90;
    }

    public CompatibilityMessage getMessage_above90() {
        return message_above90;
    }

    public void setMessage_above90(CompatibilityMessage message_above90) {
        this.message_above90 = message_above90;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getPlaceholder() {
        return placeholder;
    }

    public void setPlaceholder(String placeholder) {
        this.placeholder = placeholder;
    }

    public ConversationStarters[] getConversation_starters() {
        return conversation_starters;
    }

    public void setConversation_starters(ConversationStarters[] conversation_starters) {
        this.conversation_starters = conversation_starters;
    }


}
