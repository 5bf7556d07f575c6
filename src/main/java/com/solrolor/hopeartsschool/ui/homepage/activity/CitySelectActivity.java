/*
 * Walks the user down a four-level area tree (province, city, district, residential area) and
 * returns the chosen names and ids to the caller. The presenter delivers the whole tree to
 * initCities, which shows the provinces. Each onItemClick stores the pick for the current level,
 * moves one level deeper and lists that pick's children from the tree kept for the level above.
 * Back steps up one level and shows the cached list, and leaves the screen from the province
 * level. Picking an entry with no children, or picking a residential area, ends in submitData.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;

import butterknife.Bind;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.model.response.GetAreaResponse;
import com.solrolor.hopeartsschool.entity.CityEntity;
import com.solrolor.hopeartsschool.ui.base.BaseActivity;
import com.solrolor.hopeartsschool.ui.base.RecyclerViewItemClickListener;
import com.solrolor.hopeartsschool.ui.homepage.adapter.CitySelectAdapter;
import com.solrolor.hopeartsschool.ui.homepage.presenter.CitySelectPresenter;
import com.solrolor.hopeartsschool.ui.homepage.view.CitySelectView;
import com.solrolor.hopeartsschool.utils.Constants;
import com.solrolor.www.lib.tools.check.Predictor;
import com.solrolor.www.lib.tools.launcher.LauncherManager;

import java.util.ArrayList;
import java.util.List;

public class CitySelectActivity extends BaseActivity<CitySelectView , CitySelectPresenter>
		implements CitySelectView , RecyclerViewItemClickListener {


	/**
	 * Screen titles indexed by currentLevel, so their order must match the PROVINCE to HOME
	 * constants.
	 */
	private String[] titles = {"选择省份" , "选择城市" , "选择县/区" , "选择小区"};

	private static final int PROVINCE = 0;
	private static final int CITY = 1;
	private static final int DISTRICT = 2;
	private static final int HOME     = 3;

	/** 记录当前位置**/
	private int currentLevel = PROVINCE;

	private CitySelectAdapter adapter;

	@Bind(R.id.rv_city)
	RecyclerView rvCity;


	private List<GetAreaResponse.ResultBean.Province> allProvince;
	private List<GetAreaResponse.ResultBean.Province.City> allCity;
	private List<GetAreaResponse.ResultBean.Province.City.District> allDistrict;
	private List<GetAreaResponse.ResultBean.Province.City.District.Home> allHome;

	/**准备显示的省份**/
	private List<CityEntity> provinceList = new ArrayList<>();

	/**准备显示的城市**/
	private List<CityEntity> citiesList = new ArrayList<>();

	/**准备显示的县区**/
	private List<CityEntity> districtsList = new ArrayList<>();

	/**准备显示的小区**/
	private List<CityEntity> homesList = new ArrayList<>();

	/**
	 * Names picked per level, indexed by level alongside selectId; levels never reached stay empty
	 * strings in the result.
	 */
	private String[] selectCity = new String[]{"" , "" , "" , ""};

	private String[] selectId = new String[]{"" , "" , "" , ""};


	/**
	 * The context is cast to Activity, so it must be one; the screen starts for a result under the
	 * SELECT_CITY request code.
	 */
	public static void startFrom(Context context){
		LauncherManager
				.getLauncher()
				.launchForResult((Activity) context , CitySelectActivity.class , Constants.RequestCode.SELECT_CITY);
	}

	@Override
	protected CitySelectPresenter createPresenterInstance() {
		return new CitySelectPresenter();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_city_select;
	}

	@Override
	protected void onViewCreated() {
		super.onViewCreated();
		titleBar.setCenterTitle( titles[currentLevel] );
		// The list and adapter are built only once the presenter answers through initCities.
		_presenter.getCities();
	}

	/**
	 * Keeps the full tree for later lookups, rebuilds the province list and resets to the province
	 * level; the adapter is created on the first call only, and later calls just swap the items.
	 */
	@Override
	public void initCities(List<GetAreaResponse.ResultBean.Province> datas) {
		this.allProvince = datas;
		this.provinceList.clear();
		for (GetAreaResponse.ResultBean.Province data : datas){
			provinceList.add(new CityEntity( data.id, data.name));
		}
		currentLevel = PROVINCE;
		if (adapter == null){
			adapter = new CitySelectAdapter( this );
			rvCity.setHasFixedSize( true );
			rvCity.setLayoutManager( new LinearLayoutManager( this
					,LinearLayoutManager.VERTICAL , false));
			rvCity.setAdapter( adapter );
			adapter.setItemClickListener( this );
		}
		adapter.updateItems( provinceList );
	}

	@Override
	public void onItemClick(View view, Object o, int position) {
		CityEntity cityEntity = (CityEntity) o;
		/**
		 * 0 . 未进入页面前是初始化状态，若是正在显示省份或城市，点击进行的操作是存储用户选中找到位置
		 */
		if (currentLevel < 4){
			// The pick is stored at the level it was made on; e.g. picking a province at level 0
			// fills slot 0, and the level then moves to CITY.
			selectCity[currentLevel] = cityEntity.getName();
			selectId[currentLevel] = cityEntity.getId();
		}
		// From here currentLevel names the level being opened, so each branch searches the list
		// kept one level up for the clicked id.
		currentLevel += 1;
		if (currentLevel == CITY){
			if (Predictor.isNotEmpty( allProvince )){
				for (GetAreaResponse.ResultBean.Province data : allProvince){
					//拿到省份
					if ( cityEntity.getId().equals( data.id) ){
						allCity = data.child;
						if (Predictor.isNotEmpty( allCity )){
							citiesList.clear();
							for (GetAreaResponse.ResultBean.Province.City entity : allCity){
								citiesList.add( new CityEntity(entity.id , entity.name ));
							}
							adapter.updateItems( citiesList );
						}else{
							//没有城市，缺少县区和小区信息，直接提交结果
							submitData();
						}
						break;
					}//查询符合条件的省份
				}
			}
		}else if (currentLevel == DISTRICT){
			if (Predictor.isNotEmpty( allCity )){
				for (GetAreaResponse.ResultBean.Province.City data : allCity){
					//拿到城市
					if ( cityEntity.getId().equals( data.id) ){
						allDistrict = data.child;
						if (Predictor.isNotEmpty( allDistrict )){
							districtsList.clear();
							for (GetAreaResponse.ResultBean.Province.City.District entity : allDistrict){
								districtsList.add( new CityEntity(entity.id , entity.name ));
							}
							adapter.updateItems( districtsList );
						}else{
							//没有地区，缺少小区信息，直接提交结果
							submitData();
						}
						break;
					}//查询符合条件的城市
				}
			}
		}else if (currentLevel == HOME){
			if (Predictor.isNotEmpty( allDistrict )) {
				for (GetAreaResponse.ResultBean.Province.City.District data : allDistrict) {
					//拿到地区
					if (cityEntity.getId().equals( data.id )) {
						allHome = data.child;
						if (Predictor.isNotEmpty( allHome ) ){
							homesList.clear();
							for (GetAreaResponse.ResultBean.Province.City.District.Home entity : allHome){
								homesList.add( new CityEntity( entity.id , entity.name ) );
							}
							adapter.updateItems( homesList );
						}else{
							submitData();
						}
						break;
					}
				}
			}
		}else{
			// Reached when a residential area is picked at HOME, which makes currentLevel 4, so
			// all four slots are filled before submitting.
			submitData();
		}

		// At level 4 the screen is already finishing, and titles has only four entries.
		if (currentLevel < 4)
		titleBar.setCenterTitle( titles[currentLevel] );
	}

	/**
	 * The request code constant is used as the result code; both arrays always carry four entries.
	 */
	private void submitData() {
		Intent intent = new Intent();
		intent.putExtra( "address" , this.selectCity );
		intent.putExtra( "city_id" , this.selectId );
		setResult( Constants.RequestCode.SELECT_CITY , intent );
		finish();
	}

	/**
	 * 监听按下的backKey，更新selectCity动态变化
	 */
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Only the first down event of a back press is handled, so a held key or its up event does
		// not step back twice.
		if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK)
				&& (event.getAction() == KeyEvent.ACTION_DOWN)
				&& (event.getRepeatCount() == 0)) {
			backEvent();
		}
		return false;
	}

	@Override
	public void onBack(View v){
		backEvent();
	}

	/**
	 * Clears the slot for the level being left, then shows the cached list one level up; e.g.
	 * going back from CITY empties slot 1 and shows provinceList, while going back from PROVINCE
	 * drops to -1, which the else branch resets to 0 before finishing, so titles is never indexed
	 * with -1.
	 */
	private void backEvent(){
		updateSelectMessage();
		currentLevel -= 1;
		if (currentLevel == DISTRICT){
			adapter.updateItems( districtsList );
		}else if (currentLevel == CITY){
			adapter.updateItems( citiesList );
		}else if (currentLevel == PROVINCE ){
			adapter.updateItems( provinceList );
		}else{
			currentLevel = PROVINCE;
			finish( );
		}
		titleBar.setCenterTitle( titles[currentLevel] );
	}

	private void updateSelectMessage() {
		switch (currentLevel){
			case PROVINCE:
				this.selectCity[0] = "";
				this.selectId[0] = "";
				break;
			case CITY:
				this.selectCity[1] = "";
				this.selectId[1] = "";
				break;
			case DISTRICT:
				this.selectCity[2] = "";
				this.selectId[2] = "";
			default:
				break;
		}
	}
}
