/*
 * Holds one comment entry attached to a Taskman. It combines a comment type, the comment text, a
 * sequence number and a data owner id. It is the element type of Taskman's comments set. Setting
 * the taskman here does not add the entry to that set.
 */
package com.evromex.gp.domain;

public class TaskmanComments extends GenericDomainObject {
    private static final long serialVersionUID = 1L;

    private Taskman taskman;

    private TaskmanCommentsType taskmanCommentsType;

    /**
     * Stored as given. No length limit, trimming or null check is applied here.
     */
    private String comments;

    /**
     * Sequence value stored as a Long. Nothing here assigns it automatically or keeps it unique
     * across one Taskman's comments.
     */
    private Long commentSeq;

    private Long dataOwnerId;

    public TaskmanComments() {
    }

    /**
     * Stores the taskman, type, text, sequence and owner as passed. The Taskman's own comments set
     * is left unchanged.
     */
    public TaskmanComments(Long taskmanCommentsId, Taskman taskman, TaskmanCommentsType taskmanCommentsType,
            String comments, Long commentSeq, Long dataOwnerId) {

        this.taskman = taskman;
        this.taskmanCommentsType = taskmanCommentsType;
        this.comments = comments;
        this.commentSeq = commentSeq;
        this.dataOwnerId = dataOwnerId;
    }

    public Taskman getTaskman() {
        return this.taskman;
    }

    public void setTaskman(Taskman taskman) {
        this.taskman = taskman;
    }

    public TaskmanCommentsType getTaskmanCommentsType() {
        return this.taskmanCommentsType;
    }

    public void setTaskmanCommentsType(TaskmanCommentsType taskmanCommentsType) {
        this.taskmanCommentsType = taskmanCommentsType;
    }

    public String getComments() {
        return this.comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public Long getCommentSeq() {
        return this.commentSeq;
    }

    public void setCommentSeq(Long commentSeq) {
        this.commentSeq = commentSeq;
    }

    public Long getDataOwnerId() {
        return this.dataOwnerId;
    }

    public void setDataOwnerId(Long dataOwnerId) {
        this.dataOwnerId = dataOwnerId;
    }
}
