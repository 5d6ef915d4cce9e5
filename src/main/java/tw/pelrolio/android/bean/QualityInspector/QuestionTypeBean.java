/*
 * Pairs a string Id with a display Name, plus an optional Long database key that stays null when
 * built through the two-argument or empty constructor.
 */
package tw.pelrolio.android.bean.QualityInspector;

public class QuestionTypeBean {
    private Long   dbId;
    private String Id;
    private String Name;
    /**
     * Parameters share the field names, so this. is needed.
     */
    public QuestionTypeBean(String Id,String Name){
        this.Id=Id;
        this.Name=Name;
    }
    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public Long getDbId() {
        return dbId;
    }

    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }

    public QuestionTypeBean(Long dbId, String id, String name) {
        this.dbId = dbId;
        Id = id;
        Name = name;
    }

    public QuestionTypeBean(){}
}
