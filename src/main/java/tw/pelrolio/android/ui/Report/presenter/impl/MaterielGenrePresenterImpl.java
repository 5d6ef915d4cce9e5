/*
 * Walks a material category tree built from sort codes, where each level adds four characters to
 * its parent's code. onGenresLoaded keeps the loaded list as the whole tree and shows its top
 * level. onGenreSelected either shows the chosen node's direct children or, for a leaf, opens
 * material selection for it. genreHistory is a stack of the lists shown so far; goBack pops it
 * until one level remains and then exits. start must run first because it reads the community and
 * incident ids that the fetch and the leaf navigation use.
 */
package tw.pelrolio.android.ui.Report.presenter.impl;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.bean.Report.MaterialTypeBean;
import tw.pelrolio.android.bean.Report.ReportMaterielGenreBen;
import tw.pelrolio.android.ui.Report.presenter.MaterielGenrePresenter;
import tw.pelrolio.android.ui.Report.view.ReportMaterielGenreView;

public class MaterielGenrePresenterImpl implements MaterielGenrePresenter{

    private final ReportMaterielGenreView view;
    private List<ReportMaterielGenreBen> currentList;
    /**
     * Stack of shown levels; its last entry is the list currently on screen.
     */
    private final List<List<ReportMaterielGenreBen>> genreHistory;
    private String commId;
    private String id;

    public MaterielGenrePresenterImpl(final ReportMaterielGenreView view){
        this.view =view;
        currentList = new ArrayList<>();
        genreHistory = new ArrayList<>();
    }

    @Override
    public void start(Intent intent) {
        commId  = intent.getStringExtra("commId");
        id = intent.getStringExtra("id");
        view.initActionBar();
        view.initRecycleView();
        loadMaterialTypes();
    }

    @Override
    public void onGenresLoaded(List<ReportMaterielGenreBen> list) {
        if(list==null){
            list = new ArrayList<>();
        }
        // An empty result schedules exit after 1000 ms, but the method still goes on and pushes an
        // empty level.
        if(list.size()==0){
            view.showMsg("没有仓库可选择");
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            }, 1000);
        }
        currentList = list;
        boolean hasFourcode =false;
        boolean hasEightcode = false;
        for (ReportMaterielGenreBen bean :list){
            // The top level is the shortest code width present: 4 characters if any code has that
            // width, else 8; if neither width exists typeList stays empty.
            if(bean.getSortCode().length()==4){
                hasFourcode= true;
                break;
            }
        }
        if(!hasFourcode){
            for (ReportMaterielGenreBen bean :list){
                if(bean.getSortCode().length()==8){
                    hasEightcode = true;
                    break;
                }
            }
        }
        List<ReportMaterielGenreBen> typeList = new ArrayList<>();
        for (ReportMaterielGenreBen bean :list){
            if(hasFourcode){
                if(bean.getSortCode().length()==4)
                typeList.add(bean);
            }else if(hasEightcode){
                if(bean.getSortCode().length()==8)
                    typeList.add(bean);
            }
        }
        genreHistory.add(typeList);
        // In builds whose VERSION_TYPE starts with longtai, the first top-level entry is chosen
        // automatically instead of showing the list, so its children, or the material screen for a
        // leaf, appear directly.
        if(App.getApplication().getString(R.string.VERSION_TYPE).startsWith("longtai")) {
            if(!typeList.isEmpty()){
                onGenreSelected(typeList.get(0));
            }
        }else{
            view.setList(typeList);
        }
    }

    @Override
    public void onGenreSelected(ReportMaterielGenreBen bean) {
        if(bean==null)
            return;
        if(currentList==null)
            return;
        List<ReportMaterielGenreBen> list = new ArrayList<>();
        for (ReportMaterielGenreBen item :currentList){
            // A direct child starts with the parent's code and is exactly four characters longer:
            // for parent "0102", "01020003" matches but "010200030004" and "01030001" do not.
            if(bean.getSortCode().length()<item.getSortCode().length()&&
                    bean.getSortCode().equals(item.getSortCode().substring(0,bean.getSortCode().length()))){
                if(item.getSortCode().length() == bean.getSortCode().length()+4){
                    list.add(item);
                }
            }
        }
        // No children means the node is a leaf, so nothing is pushed and the material list for its
        // id opens.
        if(list.size()==0){
            view.toReportSelectMaterielActivity(commId,id,bean.getId());
        }else{
            genreHistory.add(list);
            view.setList(list);
        }
    }

    @Override
    public void pushGenreList(List<ReportMaterielGenreBen> list) {
        genreHistory.add(list);
        view.setList(list);

    }

    @Override
    public void goBack() {
        if(genreHistory==null)
            return;
        // With one level or none left there is nothing to go back to, so the screen closes.
        if(genreHistory.size()-1<=0){
            view.exit();
        }else{
            genreHistory.remove(genreHistory.size()-1);
            view.setList(genreHistory.get(genreHistory.size()-1));
        }
    }

    @Override
    public void onMaterialTypeSelected(MaterialTypeBean bean) {
        if(bean==null)
            return;
        view.setResult(bean);
    }

    /**
     * Uses commId and id read in start, so it must not run before start.
     */
    public void loadMaterialTypes(){
        view.getIncidentMaterialTypeList(commId,id);
    }

}
