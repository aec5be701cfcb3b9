package com.telvavia.bizplay.model.document;

/**
 * A file attached to a document, as bound to one row of the attached-file list (the row binding
 * takes it as its variable and reads nothing from it).
 */
public class FileAttachItem {
}
