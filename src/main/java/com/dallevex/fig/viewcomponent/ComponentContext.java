/*
 * Maps 81 list row types to a layout, a view holder class and a line component class each, for a
 * list framework whose base context is IViewComponentContext. The int fields below number the
 * types 0 to 80. getTypeFromName turns a component class's dotted name into one of those ids, or
 * -1 when nothing matches. getListResourceIds lists the layouts so that entry i belongs to the
 * type whose id is i. createRecycleViewHolder inflates that same layout for id i and wraps it;
 * createListViewHolder wraps a view the caller already has; createLineItemStrategy builds the
 * component for a LineItem. The four methods share only the id fields, so each id has to agree
 * across all of them.
 */
package com.dallevex.fig.viewcomponent;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.duowan.ark.ui.widget.ViewHolder;
import com.duowan.kiwi.listframe.component.IListLineComponent;
import com.duowan.kiwi.listframe.component.IViewComponentContext;
import com.duowan.kiwi.listframe.component.LineItem;
import com.dallevex.fig.R;
import com.dallevex.fig.gamedetail.component.FigGameCommentComponent;
import com.dallevex.fig.gamedetail.component.FigGameCommentDetailComponent;
import com.dallevex.fig.gamedetail.component.FigGameCommentDetailReplyComponent;
import com.dallevex.fig.gamedetail.component.FigGameCommentHeaderComponent;
import com.dallevex.fig.gamedetail.component.FigGameCommentNoMoreComponent;
import com.dallevex.fig.gamedetail.component.FigGameCommentReplyHeaderComponent;
import com.dallevex.fig.gamedetail.component.FigGameDetailComponent;
import com.dallevex.fig.gamedetail.component.FigGameMomentNoMoreComponent;
import com.dallevex.fig.gamedetail.component.FigTrialGameInfoComponent;
import com.dallevex.fig.home.FigGameListComponent;
import com.dallevex.fig.home.FigGameListRectangleComponent;
import com.dallevex.fig.home.component.BigCardItemComponent;
import com.dallevex.fig.home.component.CategoryCardContentItemComponent;
import com.dallevex.fig.home.component.CategoryCardModuleComponent;
import com.dallevex.fig.home.component.CategoryCardTitleItemComponent;
import com.dallevex.fig.home.component.FigAnnouncementComponent;
import com.dallevex.fig.home.component.FigBannerGameComponent;
import com.dallevex.fig.home.component.FigBannerResourceComponent;
import com.dallevex.fig.home.component.FigCarouselGameItemComponent;
import com.dallevex.fig.home.component.FigCarouselScaleComponent;
import com.dallevex.fig.home.component.FigFindFreshComponent;
import com.dallevex.fig.home.component.FigFindFreshGameItemComponent;
import com.dallevex.fig.home.component.FigGameCircleComponent;
import com.dallevex.fig.home.component.FigGameFilterComponent;
import com.dallevex.fig.home.component.FigGameGroupComponent;
import com.dallevex.fig.home.component.FigGameLibraryEmptyViewComponent;
import com.dallevex.fig.home.component.FigGameLibraryNoDataComponent;
import com.dallevex.fig.home.component.FigGameLibraryNoMoreComponent;
import com.dallevex.fig.home.component.FigGameListModuleComponent;
import com.dallevex.fig.home.component.FigGameListModuleItemComponent;
import com.dallevex.fig.home.component.FigGameListModuleItemTagComponent;
import com.dallevex.fig.home.component.FigGameRankMobilePCComponent;
import com.dallevex.fig.home.component.FigGameRankMobilePCMoreComponent;
import com.dallevex.fig.home.component.FigGameSortComponent;
import com.dallevex.fig.home.component.FigLibraryGameComponent;
import com.dallevex.fig.home.component.FigLibraryTabsComponent;
import com.dallevex.fig.home.component.FigMessageNoticeComponent;
import com.dallevex.fig.home.component.FigMessageNoticeGameCommentComponent;
import com.dallevex.fig.home.component.FigMessageNoticeNoDataComponent;
import com.dallevex.fig.home.component.FigMomentDetailComponent;
import com.dallevex.fig.home.component.FigMomentDetailHeaderComponent;
import com.dallevex.fig.home.component.FigNoISBNNoGameComponent;
import com.dallevex.fig.home.component.FigNoMoreGameComponent;
import com.dallevex.fig.home.component.FigPlayTimeDetailComponent;
import com.dallevex.fig.home.component.FigPlayTimeTitleBeginComponent;
import com.dallevex.fig.home.component.FigPlayTimeTitleCenterComponent;
import com.dallevex.fig.home.component.FigPlayTimeTitleEndComponent;
import com.dallevex.fig.home.component.FigPopularityGameComponent;
import com.dallevex.fig.home.component.FigPreReleaseGameComponent;
import com.dallevex.fig.home.component.FigPreReleaseItemComponent;
import com.dallevex.fig.home.component.FigPreReleaseTop3Component;
import com.dallevex.fig.home.component.FigPreReleaseTopItemComponent;
import com.dallevex.fig.home.component.FigRandomLabelComponent;
import com.dallevex.fig.home.component.FigRecommendBaseComponent;
import com.dallevex.fig.home.component.FigRecommendCommonComponent;
import com.dallevex.fig.home.component.FigRecommendGameComponent;
import com.dallevex.fig.home.component.FigScoreGameComponent;
import com.dallevex.fig.home.component.FigScoreGameEpxComponent;
import com.dallevex.fig.home.component.FigScoreGameEpxMoreComponent;
import com.dallevex.fig.home.component.FigSearchFeedbackComponent;
import com.dallevex.fig.home.component.FigSearchHistoryComponent;
import com.dallevex.fig.home.component.FigSearchNoMoreComponent;
import com.dallevex.fig.home.component.FigSearchRecommendItemComponent;
import com.dallevex.fig.home.component.FigSearchResultGameComponent;
import com.dallevex.fig.home.component.FigSearchTitleComponent;
import com.dallevex.fig.home.component.FigSmallCardListComponent;
import com.dallevex.fig.home.component.FigSpecialSubjectComponent;
import com.dallevex.fig.home.component.FigSpecialSubjectGameCardComponent;
import com.dallevex.fig.home.component.FigSpecialSubjectGameComponent;
import com.dallevex.fig.home.component.FigSpecialSubjectHeaderComponent;
import com.dallevex.fig.home.component.FigTop3GameComponent;
import com.dallevex.fig.home.component.FigTopGameComponent;
import com.dallevex.fig.home.component.HorizontalBarCardItemComponent;
import com.dallevex.fig.home.component.SmallCardItemComponent;
import com.dallevex.fig.userinfo.component.FigGameUserMomentHeaderComponent;
import com.dallevex.fig.userinfo.component.FigNoMoreUserMomentComponent;
import com.dallevex.fig.userinfo.component.FigPersonGameExperienceComponent;
import com.dallevex.fig.userinfo.component.FigPersonMomentComponent;
import com.dallevex.fig.userinfo.component.FigPersonMomentListComponent;
import com.dallevex.fig.userinfo.component.FigPersonalHomePageUserInfoBaseComponent;
import com.dallevex.fig.userinfo.component.FigUserinfoMomentNoMoreComponent;

import java.util.HashMap;
import java.util.Locale;

/**
 * Holds no state besides the 81 id fields, and builds no lookup table: every mapping method reads
 * those fields when it runs and compares with ==. Adding a row type takes six coordinated edits: a
 * new field with the next free id, a key in getTypeFromName, an entry at that index in
 * getListResourceIds, and a branch in each of the three create methods. Leaving any of them out
 * makes that method return -1 or null for the new type.
 */
public class ComponentContext extends IViewComponentContext {

    /**
     * The id fields are initialised after super() returns and before the rest of this body runs,
     * so while the superclass constructor executes every id field still reads 0. If an overridden
     * method were reached during that time, getTypeFromName would return 0 for every known name.
     * Each create method would then match its first branch for viewType 0 and return null for any
     * other value.
     */
    public ComponentContext() {
        super();
        new HashMap<>();
    }

    /**
     * Resolves a component class name to its row type id through an if chain that tests from id 80
     * down to id 0, the reverse of the field order. Each key is compared with equals against the
     * whole folded name, so a simple class name without its package, or a name with extra text
     * after it, falls through. The keys are pairwise distinct, so at most one branch can match,
     * and the order only changes how many comparisons a lookup costs. The value returned is read
     * from the field when that branch is reached.
     */
    @Override
    public int getTypeFromName(String name){
        // Dots become underscores and letters are upper-cased with the root locale before any
        // comparison. For example "com.dallevex.fig.home.component.FigGameSortComponent" becomes
        // "COM_DALLEVEX_FIG_HOME_COMPONENT_FIGGAMESORTCOMPONENT" and yields gameSortType (46). Because
        // of this folding, a name that differs only in case, or has underscores where the dots
        // were, resolves to the same id. A null name throws a NullPointerException here, before
        // any comparison.
        name = name.replace('.', '_').toUpperCase(Locale.ROOT);

        // First key tested, mapping the trial game info component to 80. This key and the next
        // eight all carry the GAMEDETAIL_COMPONENT segment and cover ids 80 down to 72, so a name
        // from another package cannot reach them even when its simple class name is close.
        if (name.equals("COM_DALLEVEX_FIG_GAMEDETAIL_COMPONENT_FIGTRIALGAMEINFOCOMPONENT")){
            return this.trialGameInfoType;
        }
        // The reply header key here and the plain comment key just below share the prefix up to
        // FIGGAMECOMMENT. Because equals needs the full string, the longer name gives 79 and the
        // shorter gives 78, whatever their order in the chain.
        if (name.equals("COM_DALLEVEX_FIG_GAMEDETAIL_COMPONENT_FIGGAMECOMMENTREPLYHEADERCOMPONENT")){
            return this.gameCommentReplyHeaderType;
        }
        if (name.equals("COM_DALLEVEX_FIG_GAMEDETAIL_COMPONENT_FIGGAMECOMMENTCOMPONENT")){
            return this.gameCommentType;
        }
        // FigGameMomentNoMoreComponent from the gamedetail package yields 77. The two userinfo
        // no-more components (ids 6 and 5) have separate keys, so each no-more row keeps its own
        // layout and holder.
        if (name.equals("COM_DALLEVEX_FIG_GAMEDETAIL_COMPONENT_FIGGAMEMOMENTNOMORECOMPONENT")){
            return this.gameMomentNoMoreType;
        }
        // The comment detail reply (76), game detail (75) and comment detail (74) keys differ only
        // in the middle of the class name. Worked case: a name ending in
        // FigGameCommentDetailComponent folds to the comment detail key, matches on the seventh
        // comparison and returns 74; createRecycleViewHolder then inflates
        // fig_game_comment_detail_page_component for it.
        if (name.equals("COM_DALLEVEX_FIG_GAMEDETAIL_COMPONENT_FIGGAMECOMMENTDETAILREPLYCOMPONENT")){
            return this.gameCommentDetailReplyType;
        }
        if (name.equals("COM_DALLEVEX_FIG_GAMEDETAIL_COMPONENT_FIGGAMEDETAILCOMPONENT")){
            return this.gameDetailType;
        }
        if (name.equals("COM_DALLEVEX_FIG_GAMEDETAIL_COMPONENT_FIGGAMECOMMENTDETAILCOMPONENT")){
            return this.gameCommentDetailType;
        }
        if (name.equals("COM_DALLEVEX_FIG_GAMEDETAIL_COMPONENT_FIGGAMECOMMENTNOMORECOMPONENT")){
            return this.gameCommentNoMoreType;
        }
        if (name.equals("COM_DALLEVEX_FIG_GAMEDETAIL_COMPONENT_FIGGAMECOMMENTHEADERCOMPONENT")){
            return this.gameCommentHeaderType;
        }
        // From here through the game circle key, every key carries the HOME_COMPONENT segment
        // except the two marked keys for classes placed directly in the home package. The carousel
        // scale component here returns 71.
        if (name.equals("COM_DALLEVEX_FIG_HOME_COMPONENT_FIGCAROUSELSCALECOMPONENT")){
            return this.carouselScaleType;
        }
        if (name.equals("COM_DALLEVEX_FIG_HOME_COMPONENT_FIGMOMENTDETAILHEADERCOMPONENT")){
            return this.momentDetailHeaderType;
        }
        if (name.equals("COM_DALLEVEX_FIG_HOME_COMPONENT_FIGMESSAGENOTICENODATACOMPONENT")){
            return this.messageNoticeNoDataType;
        }
        // The mobile/PC rank component has a More variant (68) here and a plain variant (60)
        // further down. The module item tag (67) and module item (66) come next, and the score
        // game Epx More key (65) has a plain Epx partner (14) near the end. Whole-string equality
        // keeps each longer name from being caught by its shorter relative.
        if (name.equals("COM_DALLEVEX_FIG_HOME_COMPONENT_FIGGAMERANKMOBILEPCMORECOMPONENT")){
            return this.gameRankMobilePCMoreType;
        }
        if (name.equals("COM_DALLEVEX_FIG_HOME_COMPONENT_FIGGAMELISTMODULEITEMTAGCOMPONENT")){
            return this.gameListModuleItemTagType;
        }
        if (name.equals("COM_DALLEVEX_FIG_HOME_COMPONENT_FIGGAMELISTMODULEITEMCOMPONENT")){
            return this.gameListModuleItemType;
        }
        if (name.equals("COM_DALLEVEX_FIG_HOME_COMPONENT_FIGSCOREGAMEEPXMORECOMPONENT")){
            return this.scoreGameEpxMoreType;
        }
        if (name.equals("COM_DALLEVEX_FIG_HOME_COMPONENT_FIGPRERELEASETOPITEMCOMPONENT")){
            return this.preReleaseTopItemType;
        }
        // Upper-casing leaves the digit in TOP3 unchanged, so the key still reads
        // FIGTOP3GAMECOMPONENT and gives 63. The pre-release Top3 component further down is a
        // separate key that gives 23.
        if (name.equals("COM_DALLEVEX_FIG_HOME_COMPONENT_FIGTOP3GAMECOMPONENT")){
            return this.top3GameType;
        }
        if (name.equals("COM_DALLEVEX_FIG_HOME_COMPONENT_FIGSCOREGAMECOMPONENT")){
            return this.scoreGameType;
        }
        if (name.equals("COM_DALLEVEX_FIG_HOME_COMPONENT_FIGRECOMMENDBASECOMPONENT")){
            return this.recommendBaseType;
        }
        if (name.equals("COM_DALLEVEX_FIG_HOME_COMPONENT_FIGGAMERANKMOBILEPCCOMPONENT")){
            return this.gameRankMobilePCType;
        }
        if (name.equals("COM_DALLEVEX_FIG_HOME_COMPONENT_FIGPOPULARITYGAMECOMPONENT")){
            return this.popularityGameType;
        }
        if (name.equals("COM_DALLEVEX_FIG_HOME_COMPONENT_FIGBANNERGAMECOMPONENT")){
            return this.bannerGameType;
        }
        // The search components are spread through the chain: feedback 57, title 51, recommend
        // item 50, no more 21, history 18 and result game 8. Their keys all share FIGSEARCH after
        // the package, and full equality keeps them apart.
        if (name.equals("COM_DALLEVEX_FIG_HOME_COMPONENT_FIGSEARCHFEEDBACKCOMPONENT")){
            return this.searchFeedbackType;
        }
        if (name.equals("COM_DALLEVEX_FIG_HOME_COMPONENT_FIGMOMENTDETAILCOMPONENT")){
            return this.momentDetailType;
        }
        if (name.equals("COM_DALLEVEX_FIG_HOME_COMPONENT_FIGSMALLCARDLISTCOMPONENT")){
            return this.smallCardListType;
        }
        if (name.equals("COM_DALLEVEX_FIG_HOME_COMPONENT_FIGNOISBNNOGAMECOMPONENT")){
            return this.noISBNNoGameType;
        }
        if (name.equals("COM_DALLEVEX_FIG_HOME_COMPONENT_FIGLIBRARYGAMECOMPONENT")){
            return this.libraryGameType;
        }
        if (name.equals("COM_DALLEVEX_FIG_HOME_COMPONENT_FIGSPECIALSUBJECTHEADERCOMPONENT")){
            return this.specialSubjectHeaderType;
        }
        if (name.equals("COM_DALLEVEX_FIG_HOME_COMPONENT_FIGSEARCHTITLECOMPONENT")){
            return this.searchTitleType;
        }
        if (name.equals("COM_DALLEVEX_FIG_HOME_COMPONENT_FIGSEARCHRECOMMENDITEMCOMPONENT")){
            return this.searchRecommendItemType;
        }
        // CategoryCardModuleComponent has no Fig prefix, so its key goes straight from COMPONENT_
        // to CATEGORYCARD, and a name with Fig added would fall through to -1. It yields 49; the
        // title item (40) and content item (13) keys follow the same pattern.
        if (name.equals("COM_DALLEVEX_FIG_HOME_COMPONENT_CATEGORYCARDMODULECOMPONENT")){
            return this.categoryCardModuleType;
        }
        if (name.equals("COM_DALLEVEX_FIG_HOME_COMPONENT_FIGGAMELISTMODULECOMPONENT")){
            return this.gameListModuleType;
        }
        if (name.equals("COM_DALLEVEX_FIG_HOME_COMPONENT_FIGMESSAGENOTICECOMPONENT")){
            return this.messageNoticeType;
        }
        if (name.equals("COM_DALLEVEX_FIG_HOME_COMPONENT_FIGGAMESORTCOMPONENT")){
            return this.gameSortType;
        }
        if (name.equals("COM_DALLEVEX_FIG_HOME_COMPONENT_FIGGAMEGROUPCOMPONENT")){
            return this.gameGroupType;
        }
        // The play time components are the detail row here (44) and the title End (24), Center
        // (22) and Begin (11) rows further down. createRecycleViewHolder gives each of the four
        // its own layout.
        if (name.equals("COM_DALLEVEX_FIG_HOME_COMPONENT_FIGPLAYTIMEDETAILCOMPONENT")){
            return this.playTimeDetailType;
        }
        if (name.equals("COM_DALLEVEX_FIG_HOME_COMPONENT_FIGANNOUNCEMENTCOMPONENT")){
            return this.announcementType;
        }
        if (name.equals("COM_DALLEVEX_FIG_HOME_COMPONENT_FIGFINDFRESHCOMPONENT")){
            return this.findFreshType;
        }
        if (name.equals("COM_DALLEVEX_FIG_HOME_COMPONENT_FIGGAMELIBRARYNODATACOMPONENT")){
            return this.gameLibraryNoDataType;
        }
        if (name.equals("COM_DALLEVEX_FIG_HOME_COMPONENT_CATEGORYCARDTITLEITEMCOMPONENT")){
            return this.categoryCardTitleItemType;
        }
        if (name.equals("COM_DALLEVEX_FIG_HOME_COMPONENT_FIGNOMOREGAMECOMPONENT")){
            return this.noMoreGameType;
        }
        // HorizontalBarCardItemComponent here, and SmallCardItemComponent and BigCardItemComponent
        // below, also lack the Fig prefix; they give 38, 32 and 26.
        if (name.equals("COM_DALLEVEX_FIG_HOME_COMPONENT_HORIZONTALBARCARDITEMCOMPONENT")){
            return this.horizontalBarCardItemType;
        }
        if (name.equals("COM_DALLEVEX_FIG_HOME_COMPONENT_FIGPRERELEASEGAMECOMPONENT")){
            return this.preReleaseGameType;
        }
        if (name.equals("COM_DALLEVEX_FIG_HOME_COMPONENT_FIGGAMELIBRARYNOMORECOMPONENT")){
            return this.gameLibraryNoMoreType;
        }
        // This class sits directly in com.dallevex.fig.home, not in its component subpackage, so its
        // key has no "_COMPONENT_" segment. A name under com.dallevex.fig.home.component would not
        // match it.
        if (name.equals("COM_DALLEVEX_FIG_HOME_FIGGAMELISTCOMPONENT")){
            // Returns 35. The rectangle variant from the same package resolves to 17, so the two
            // names never share an id, even though both ids later inflate the same layout.
            return this.gameListType;
        }
        if (name.equals("COM_DALLEVEX_FIG_HOME_COMPONENT_FIGGAMEFILTERCOMPONENT")){
            return this.gameFilterType;
        }
        if (name.equals("COM_DALLEVEX_FIG_HOME_COMPONENT_FIGSPECIALSUBJECTGAMECARDCOMPONENT")){
            return this.specialSubjectGameCardType;
        }
        if (name.equals("COM_DALLEVEX_FIG_HOME_COMPONENT_SMALLCARDITEMCOMPONENT")){
            return this.smallCardItemType;
        }
        if (name.equals("COM_DALLEVEX_FIG_HOME_COMPONENT_FIGTOPGAMECOMPONENT")){
            return this.topGameType;
        }
        // The special subject group is the header (52), the game card (33), the subject itself
        // here (30) and the game (25). The card and game keys extend this key's stem with extra
        // words before COMPONENT, so only an exact name reaches each one.
        if (name.equals("COM_DALLEVEX_FIG_HOME_COMPONENT_FIGSPECIALSUBJECTCOMPONENT")){
            return this.specialSubjectType;
        }
        if (name.equals("COM_DALLEVEX_FIG_HOME_COMPONENT_FIGMESSAGENOTICEGAMECOMMENTCOMPONENT")){
            return this.messageNoticeGameCommentType;
        }
        if (name.equals("COM_DALLEVEX_FIG_HOME_COMPONENT_FIGRANDOMLABELCOMPONENT")){
            return this.randomLabelType;
        }
        if (name.equals("COM_DALLEVEX_FIG_HOME_COMPONENT_FIGRECOMMENDGAMECOMPONENT")){
            return this.recommendGameType;
        }
        if (name.equals("COM_DALLEVEX_FIG_HOME_COMPONENT_BIGCARDITEMCOMPONENT")){
            return this.bigCardItemType;
        }
        if (name.equals("COM_DALLEVEX_FIG_HOME_COMPONENT_FIGSPECIALSUBJECTGAMECOMPONENT")){
            return this.specialSubjectGameType;
        }
        if (name.equals("COM_DALLEVEX_FIG_HOME_COMPONENT_FIGPLAYTIMETITLEENDCOMPONENT")){
            return this.playTimeTitleEndType;
        }
        if (name.equals("COM_DALLEVEX_FIG_HOME_COMPONENT_FIGPRERELEASETOP3COMPONENT")){
            return this.preReleaseTop3Type;
        }
        if (name.equals("COM_DALLEVEX_FIG_HOME_COMPONENT_FIGPLAYTIMETITLECENTERCOMPONENT")){
            return this.playTimeTitleCenterType;
        }
        if (name.equals("COM_DALLEVEX_FIG_HOME_COMPONENT_FIGSEARCHNOMORECOMPONENT")){
            return this.searchNoMoreType;
        }
        if (name.equals("COM_DALLEVEX_FIG_HOME_COMPONENT_FIGPRERELEASEITEMCOMPONENT")){
            return this.preReleaseItemType;
        }
        if (name.equals("COM_DALLEVEX_FIG_HOME_COMPONENT_FIGCAROUSELGAMEITEMCOMPONENT")){
            return this.carouselGameItemType;
        }
        if (name.equals("COM_DALLEVEX_FIG_HOME_COMPONENT_FIGSEARCHHISTORYCOMPONENT")){
            return this.searchHistoryType;
        }
        // Like FigGameListComponent above, this key reflects com.dallevex.fig.home without the
        // component subpackage.
        if (name.equals("COM_DALLEVEX_FIG_HOME_FIGGAMELISTRECTANGLECOMPONENT")){
            return this.gameListRectangleType;
        }
        if (name.equals("COM_DALLEVEX_FIG_HOME_COMPONENT_FIGRECOMMENDCOMMONCOMPONENT")){
            return this.recommendCommonType;
        }
        if (name.equals("COM_DALLEVEX_FIG_HOME_COMPONENT_FIGFINDFRESHGAMEITEMCOMPONENT")){
            return this.findFreshGameItemType;
        }
        if (name.equals("COM_DALLEVEX_FIG_HOME_COMPONENT_FIGSCOREGAMEEPXCOMPONENT")){
            return this.scoreGameEpxType;
        }
        if (name.equals("COM_DALLEVEX_FIG_HOME_COMPONENT_CATEGORYCARDCONTENTITEMCOMPONENT")){
            return this.categoryCardContentItemType;
        }
        if (name.equals("COM_DALLEVEX_FIG_HOME_COMPONENT_FIGGAMELIBRARYEMPTYVIEWCOMPONENT")){
            return this.gameLibraryEmptyViewType;
        }
        if (name.equals("COM_DALLEVEX_FIG_HOME_COMPONENT_FIGPLAYTIMETITLEBEGINCOMPONENT")){
            return this.playTimeTitleBeginType;
        }
        if (name.equals("COM_DALLEVEX_FIG_HOME_COMPONENT_FIGLIBRARYTABSCOMPONENT")){
            return this.libraryTabsType;
        }
        if (name.equals("COM_DALLEVEX_FIG_HOME_COMPONENT_FIGBANNERRESOURCECOMPONENT")){
            return this.bannerResourceType;
        }
        if (name.equals("COM_DALLEVEX_FIG_HOME_COMPONENT_FIGSEARCHRESULTGAMECOMPONENT")){
            return this.searchResultGameType;
        }
        if (name.equals("COM_DALLEVEX_FIG_HOME_COMPONENT_FIGGAMECIRCLECOMPONENT")){
            return this.gameCircleType;
        }
        // From here the keys carry USERINFO_COMPONENT and cover ids 6 down to 0. The
        // no-more-user-moment component gives 6.
        if (name.equals("COM_DALLEVEX_FIG_USERINFO_COMPONENT_FIGNOMOREUSERMOMENTCOMPONENT")){
            return this.noMoreUserMomentType;
        }
        // USERINFO appears twice in this key, once from the package and once from the class name
        // FigUserinfoMomentNoMoreComponent; case folding makes the class's mixed-case Userinfo
        // match. It gives 5.
        if (name.equals("COM_DALLEVEX_FIG_USERINFO_COMPONENT_FIGUSERINFOMOMENTNOMORECOMPONENT")){
            return this.userinfoMomentNoMoreType;
        }
        if (name.equals("COM_DALLEVEX_FIG_USERINFO_COMPONENT_FIGPERSONMOMENTCOMPONENT")){
            return this.personMomentType;
        }
        if (name.equals("COM_DALLEVEX_FIG_USERINFO_COMPONENT_FIGGAMEUSERMOMENTHEADERCOMPONENT")){
            return this.gameUserMomentHeaderType;
        }
        if (name.equals("COM_DALLEVEX_FIG_USERINFO_COMPONENT_FIGPERSONMOMENTLISTCOMPONENT")){
            return this.personMomentListType;
        }
        // The longest key; FigPersonalHomePageUserInfoBaseComponent gives 1. Only the personal
        // game experience key, giving 0, is tested after it.
        if (name.equals("COM_DALLEVEX_FIG_USERINFO_COMPONENT_FIGPERSONALHOMEPAGEUSERINFOBASECOMPONENT")){
            return this.personalHomePageUserInfoBaseType;
        }
        if (name.equals("COM_DALLEVEX_FIG_USERINFO_COMPONENT_FIGPERSONGAMEEXPERIENCECOMPONENT")){
            return this.personGameExperienceType;
        }
        // Reached when no key equals the folded name. No id field starts at -1, so passing this
        // value to any create method matches no branch. For example, a name that folds to
        // COM_EXAMPLE_ROW gives -1, and createRecycleViewHolder with viewType -1 then returns null
        // without inflating anything.
        return -1;
    }

    /**
     * Returns a new 81-element array on every call. The entry at index i is the layout for the
     * type whose id field starts at i: index 0 is fig_user_game_experience for
     * personGameExperienceType, and index 80 is fig_trial_game_info_item for trialGameInfoType.
     * The same layout ids appear in createRecycleViewHolder's inflate calls. Inserting an entry
     * anywhere but the end shifts every later index away from its id. fig_game_list_item appears
     * twice, at 17 and 35.
     */
    @Override
    public int[] getListResourceIds(){
        return new int[]{
            R.layout.fig_user_game_experience,//personGameExperienceType
R.layout.fig_personal_homepage_userinfo_base_component,//personalHomePageUserInfoBaseType
R.layout.fig_userinfo_comment_detail_component,//personMomentListType
R.layout.fig_game_user_moment_header_component,//gameUserMomentHeaderType
R.layout.fig_userinfo_moment_component,//personMomentType
R.layout.fig_userinfo_moment_no_more_component,//userinfoMomentNoMoreType
R.layout.fig_game_no_more_moment_item,//noMoreUserMomentType
R.layout.fig_game_circle_component,//gameCircleType
R.layout.fig_search_result_item,//searchResultGameType
R.layout.fig_banner_resource_component,//bannerResourceType
R.layout.fig_game_list_tabs_component,//libraryTabsType
R.layout.fig_play_time_detail_title_begin_item,//playTimeTitleBeginType
R.layout.fig_game_library_empty_view_item,//gameLibraryEmptyViewType
R.layout.fig_category_card_item_content_componet,//categoryCardContentItemType
R.layout.fig_score_game_epx_component,//scoreGameEpxType
R.layout.fig_find_fresh_game_item_component,//findFreshGameItemType
R.layout.fig_recommend_common_component,//recommendCommonType
R.layout.fig_game_list_item,//gameListRectangleType
R.layout.fig_search_history_item,//searchHistoryType
R.layout.fig_carousel_game_item_component,//carouselGameItemType
R.layout.fig_pre_release_game_item,//preReleaseItemType
R.layout.fig_search_no_more_item,//searchNoMoreType
R.layout.fig_play_time_detail_title_center_item,//playTimeTitleCenterType
R.layout.fig_pre_release_game_top3_component,//preReleaseTop3Type
R.layout.fig_play_time_detail_title_end_item,//playTimeTitleEndType
R.layout.fig_special_subject_game_component,//specialSubjectGameType
R.layout.fig_big_card_item_componet,//bigCardItemType
R.layout.fig_recommend_game_component,//recommendGameType
R.layout.fig_random_label_component,//randomLabelType
R.layout.fig_message_notice_game_comment_component,//messageNoticeGameCommentType
R.layout.fig_special_subject_component,//specialSubjectType
R.layout.fig_top_game_component,//topGameType
R.layout.fig_small_card_item_componet,//smallCardItemType
R.layout.fig_special_subject_game_card_component,//specialSubjectGameCardType
R.layout.fig_game_library_filter_component,//gameFilterType
R.layout.fig_game_list_item,//gameListType
R.layout.fig_game_library_no_more_item,//gameLibraryNoMoreType
R.layout.fig_pre_release_game_component,//preReleaseGameType
R.layout.fig_horizontal_bar_card_item_componet,//horizontalBarCardItemType
R.layout.fig_game_no_more_item,//noMoreGameType
R.layout.fig_category_card_title_item_component,//categoryCardTitleItemType
R.layout.fig_game_library_no_data_component,//gameLibraryNoDataType
R.layout.fig_find_fresh_game_component,//findFreshType
R.layout.fig_announcement_component,//announcementType
R.layout.fig_play_time_detail_item,//playTimeDetailType
R.layout.fig_game_group_component,//gameGroupType
R.layout.fig_my_game_sort_item,//gameSortType
R.layout.fig_message_notice_component,//messageNoticeType
R.layout.fig_game_list_module_component,//gameListModuleType
R.layout.fig_category_card_module_component,//categoryCardModuleType
R.layout.fig_search_recommend_item,//searchRecommendItemType
R.layout.fig_search_title_item,//searchTitleType
R.layout.fig_special_subject_header_item,//specialSubjectHeaderType
R.layout.fig_library_game_component,//libraryGameType
R.layout.fig_no_isbn_no_game_component,//noISBNNoGameType
R.layout.fig_small_card_list_component,//smallCardListType
R.layout.fig_moment_detail_component,//momentDetailType
R.layout.fig_search_empty_result_item,//searchFeedbackType
R.layout.fig_banner_game_component,//bannerGameType
R.layout.fig_popularity_game_component,//popularityGameType
R.layout.fig_game_rank_mobile_pc_component,//gameRankMobilePCType
R.layout.fig_recommend_base_component,//recommendBaseType
R.layout.fig_score_game_component,//scoreGameType
R.layout.fig_top3_game_component,//top3GameType
R.layout.fig_pre_release_game_top_item,//preReleaseTopItemType
R.layout.fig_score_game_epx_more_component,//scoreGameEpxMoreType
R.layout.fig_game_list_module_item_component,//gameListModuleItemType
R.layout.fig_game_list_module_item_tag_component,//gameListModuleItemTagType
R.layout.fig_game_rank_mobile_pc_more_component,//gameRankMobilePCMoreType
R.layout.fig_message_notice_no_data_component,//messageNoticeNoDataType
R.layout.fig_moment_detail_header_component,//momentDetailHeaderType
R.layout.fig_carousel_scale_component,//carouselScaleType
R.layout.fig_game_comment_header_component,//gameCommentHeaderType
R.layout.fig_game_comment_no_more_component,//gameCommentNoMoreType
R.layout.fig_game_comment_detail_page_component,//gameCommentDetailType
R.layout.fig_game_detail_component,//gameDetailType
R.layout.fig_game_comment_reply_item_component,//gameCommentDetailReplyType
R.layout.fig_game_moment_no_more_component,//gameMomentNoMoreType
R.layout.fig_game_comment_component,//gameCommentType
R.layout.fig_game_comment_reply_header_component,//gameCommentReplyHeaderType
R.layout.fig_trial_game_info_item//trialGameInfoType
};
    }

    /**
     * The ids are plain public int instance fields, not constants, and they run 0 to 80 without
     * gaps or repeats, in the same order as getListResourceIds. Every mapping method reads them
     * when it runs. Assigning a new value to one field therefore changes what getTypeFromName
     * returns and which create branch matches, while the layout array keeps its fixed order.
     */
    public int personGameExperienceType = 0;
    public int personalHomePageUserInfoBaseType = 1;
    public int personMomentListType = 2;
    public int gameUserMomentHeaderType = 3;
    public int personMomentType = 4;
    public int userinfoMomentNoMoreType = 5;
    public int noMoreUserMomentType = 6;
    public int gameCircleType = 7;
    public int searchResultGameType = 8;
    public int bannerResourceType = 9;
    public int libraryTabsType = 10;
    public int playTimeTitleBeginType = 11;
    public int gameLibraryEmptyViewType = 12;
    public int categoryCardContentItemType = 13;
    public int scoreGameEpxType = 14;
    public int findFreshGameItemType = 15;
    public int recommendCommonType = 16;
    /**
     * Id 17 and gameListType (35) both point at fig_game_list_item in getListResourceIds and in
     * createRecycleViewHolder. The two ids differ only in the component and holder classes chosen
     * for them.
     */
    public int gameListRectangleType = 17;
    public int searchHistoryType = 18;
    public int carouselGameItemType = 19;
    public int preReleaseItemType = 20;
    public int searchNoMoreType = 21;
    public int playTimeTitleCenterType = 22;
    public int preReleaseTop3Type = 23;
    public int playTimeTitleEndType = 24;
    public int specialSubjectGameType = 25;
    public int bigCardItemType = 26;
    public int recommendGameType = 27;
    public int randomLabelType = 28;
    public int messageNoticeGameCommentType = 29;
    public int specialSubjectType = 30;
    public int topGameType = 31;
    public int smallCardItemType = 32;
    public int specialSubjectGameCardType = 33;
    public int gameFilterType = 34;
    public int gameListType = 35;
    public int gameLibraryNoMoreType = 36;
    public int preReleaseGameType = 37;
    public int horizontalBarCardItemType = 38;
    public int noMoreGameType = 39;
    public int categoryCardTitleItemType = 40;
    public int gameLibraryNoDataType = 41;
    public int findFreshType = 42;
    public int announcementType = 43;
    public int playTimeDetailType = 44;
    public int gameGroupType = 45;
    public int gameSortType = 46;
    public int messageNoticeType = 47;
    public int gameListModuleType = 48;
    public int categoryCardModuleType = 49;
    public int searchRecommendItemType = 50;
    public int searchTitleType = 51;
    public int specialSubjectHeaderType = 52;
    public int libraryGameType = 53;
    public int noISBNNoGameType = 54;
    public int smallCardListType = 55;
    public int momentDetailType = 56;
    public int searchFeedbackType = 57;
    public int bannerGameType = 58;
    public int popularityGameType = 59;
    public int gameRankMobilePCType = 60;
    public int recommendBaseType = 61;
    public int scoreGameType = 62;
    public int top3GameType = 63;
    public int preReleaseTopItemType = 64;
    public int scoreGameEpxMoreType = 65;
    public int gameListModuleItemType = 66;
    public int gameListModuleItemTagType = 67;
    public int gameRankMobilePCMoreType = 68;
    public int messageNoticeNoDataType = 69;
    public int momentDetailHeaderType = 70;
    public int carouselScaleType = 71;
    public int gameCommentHeaderType = 72;
    public int gameCommentNoMoreType = 73;
    public int gameCommentDetailType = 74;
    public int gameDetailType = 75;
    public int gameCommentDetailReplyType = 76;
    public int gameMomentNoMoreType = 77;
    public int gameCommentType = 78;
    public int gameCommentReplyHeaderType = 79;
    /**
     * The highest id; getListResourceIds has 81 entries, so index 80 exists. A new type would take
     * 81, and its layout would go after fig_trial_game_info_item.
     */
    public int trialGameInfoType = 80;

    /**
     * Builds a fresh component for one row, passing the LineItem and its position through
     * unchanged. The row's view type comes from getViewType and is tested against the ids from 0
     * upward. getViewType is called again for every test, so a row of type 80 makes 81 calls. A
     * null LineItem throws a NullPointerException on the first test, and an id outside 0 to 80
     * gets null.
     */
    @Override
    public IListLineComponent createLineItemStrategy(LineItem data, int position) {
        // If two id fields ever held the same value, the earlier branch here would always win, and
        // the component of the later field would never be built. getTypeFromName would still
        // return that shared value for either name.
        if(data.getViewType() == personGameExperienceType){
            return new FigPersonGameExperienceComponent(data, position);
        }
        if(data.getViewType() == personalHomePageUserInfoBaseType){
            return new FigPersonalHomePageUserInfoBaseComponent(data, position);
        }
        if(data.getViewType() == personMomentListType){
            return new FigPersonMomentListComponent(data, position);
        }
        if(data.getViewType() == gameUserMomentHeaderType){
            return new FigGameUserMomentHeaderComponent(data, position);
        }
        if(data.getViewType() == personMomentType){
            return new FigPersonMomentComponent(data, position);
        }
        if(data.getViewType() == userinfoMomentNoMoreType){
            return new FigUserinfoMomentNoMoreComponent(data, position);
        }
        if(data.getViewType() == noMoreUserMomentType){
            return new FigNoMoreUserMomentComponent(data, position);
        }
        // The components built from here through the carousel scale branch come from the home
        // packages (ids 7 to 71). Ids 0 to 6 above are the userinfo components, and ids 72 to 80
        // below are the gamedetail ones.
        if(data.getViewType() == gameCircleType){
            return new FigGameCircleComponent(data, position);
        }
        if(data.getViewType() == searchResultGameType){
            return new FigSearchResultGameComponent(data, position);
        }
        if(data.getViewType() == bannerResourceType){
            return new FigBannerResourceComponent(data, position);
        }
        if(data.getViewType() == libraryTabsType){
            return new FigLibraryTabsComponent(data, position);
        }
        if(data.getViewType() == playTimeTitleBeginType){
            return new FigPlayTimeTitleBeginComponent(data, position);
        }
        if(data.getViewType() == gameLibraryEmptyViewType){
            return new FigGameLibraryEmptyViewComponent(data, position);
        }
        if(data.getViewType() == categoryCardContentItemType){
            return new CategoryCardContentItemComponent(data, position);
        }
        if(data.getViewType() == scoreGameEpxType){
            return new FigScoreGameEpxComponent(data, position);
        }
        if(data.getViewType() == findFreshGameItemType){
            return new FigFindFreshGameItemComponent(data, position);
        }
        if(data.getViewType() == recommendCommonType){
            return new FigRecommendCommonComponent(data, position);
        }
        // Ids 17 and 35 share a layout but not a component: 17 builds
        // FigGameListRectangleComponent and 35 builds FigGameListComponent. Both classes are
        // imported from the home package itself rather than its component subpackage.
        if(data.getViewType() == gameListRectangleType){
            return new FigGameListRectangleComponent(data, position);
        }
        if(data.getViewType() == searchHistoryType){
            return new FigSearchHistoryComponent(data, position);
        }
        if(data.getViewType() == carouselGameItemType){
            return new FigCarouselGameItemComponent(data, position);
        }
        if(data.getViewType() == preReleaseItemType){
            return new FigPreReleaseItemComponent(data, position);
        }
        if(data.getViewType() == searchNoMoreType){
            return new FigSearchNoMoreComponent(data, position);
        }
        if(data.getViewType() == playTimeTitleCenterType){
            return new FigPlayTimeTitleCenterComponent(data, position);
        }
        if(data.getViewType() == preReleaseTop3Type){
            return new FigPreReleaseTop3Component(data, position);
        }
        if(data.getViewType() == playTimeTitleEndType){
            return new FigPlayTimeTitleEndComponent(data, position);
        }
        if(data.getViewType() == specialSubjectGameType){
            return new FigSpecialSubjectGameComponent(data, position);
        }
        if(data.getViewType() == bigCardItemType){
            return new BigCardItemComponent(data, position);
        }
        if(data.getViewType() == recommendGameType){
            return new FigRecommendGameComponent(data, position);
        }
        if(data.getViewType() == randomLabelType){
            return new FigRandomLabelComponent(data, position);
        }
        if(data.getViewType() == messageNoticeGameCommentType){
            return new FigMessageNoticeGameCommentComponent(data, position);
        }
        if(data.getViewType() == specialSubjectType){
            return new FigSpecialSubjectComponent(data, position);
        }
        if(data.getViewType() == topGameType){
            return new FigTopGameComponent(data, position);
        }
        if(data.getViewType() == smallCardItemType){
            return new SmallCardItemComponent(data, position);
        }
        if(data.getViewType() == specialSubjectGameCardType){
            return new FigSpecialSubjectGameCardComponent(data, position);
        }
        if(data.getViewType() == gameFilterType){
            return new FigGameFilterComponent(data, position);
        }
        if(data.getViewType() == gameListType){
            return new FigGameListComponent(data, position);
        }
        if(data.getViewType() == gameLibraryNoMoreType){
            return new FigGameLibraryNoMoreComponent(data, position);
        }
        if(data.getViewType() == preReleaseGameType){
            return new FigPreReleaseGameComponent(data, position);
        }
        if(data.getViewType() == horizontalBarCardItemType){
            return new HorizontalBarCardItemComponent(data, position);
        }
        if(data.getViewType() == noMoreGameType){
            return new FigNoMoreGameComponent(data, position);
        }
        if(data.getViewType() == categoryCardTitleItemType){
            return new CategoryCardTitleItemComponent(data, position);
        }
        if(data.getViewType() == gameLibraryNoDataType){
            return new FigGameLibraryNoDataComponent(data, position);
        }
        if(data.getViewType() == findFreshType){
            return new FigFindFreshComponent(data, position);
        }
        if(data.getViewType() == announcementType){
            return new FigAnnouncementComponent(data, position);
        }
        if(data.getViewType() == playTimeDetailType){
            return new FigPlayTimeDetailComponent(data, position);
        }
        if(data.getViewType() == gameGroupType){
            return new FigGameGroupComponent(data, position);
        }
        if(data.getViewType() == gameSortType){
            return new FigGameSortComponent(data, position);
        }
        if(data.getViewType() == messageNoticeType){
            return new FigMessageNoticeComponent(data, position);
        }
        if(data.getViewType() == gameListModuleType){
            return new FigGameListModuleComponent(data, position);
        }
        if(data.getViewType() == categoryCardModuleType){
            return new CategoryCardModuleComponent(data, position);
        }
        if(data.getViewType() == searchRecommendItemType){
            return new FigSearchRecommendItemComponent(data, position);
        }
        if(data.getViewType() == searchTitleType){
            return new FigSearchTitleComponent(data, position);
        }
        if(data.getViewType() == specialSubjectHeaderType){
            return new FigSpecialSubjectHeaderComponent(data, position);
        }
        if(data.getViewType() == libraryGameType){
            return new FigLibraryGameComponent(data, position);
        }
        if(data.getViewType() == noISBNNoGameType){
            return new FigNoISBNNoGameComponent(data, position);
        }
        if(data.getViewType() == smallCardListType){
            return new FigSmallCardListComponent(data, position);
        }
        if(data.getViewType() == momentDetailType){
            return new FigMomentDetailComponent(data, position);
        }
        if(data.getViewType() == searchFeedbackType){
            return new FigSearchFeedbackComponent(data, position);
        }
        if(data.getViewType() == bannerGameType){
            return new FigBannerGameComponent(data, position);
        }
        if(data.getViewType() == popularityGameType){
            return new FigPopularityGameComponent(data, position);
        }
        if(data.getViewType() == gameRankMobilePCType){
            return new FigGameRankMobilePCComponent(data, position);
        }
        if(data.getViewType() == recommendBaseType){
            return new FigRecommendBaseComponent(data, position);
        }
        if(data.getViewType() == scoreGameType){
            return new FigScoreGameComponent(data, position);
        }
        if(data.getViewType() == top3GameType){
            return new FigTop3GameComponent(data, position);
        }
        if(data.getViewType() == preReleaseTopItemType){
            return new FigPreReleaseTopItemComponent(data, position);
        }
        if(data.getViewType() == scoreGameEpxMoreType){
            return new FigScoreGameEpxMoreComponent(data, position);
        }
        if(data.getViewType() == gameListModuleItemType){
            return new FigGameListModuleItemComponent(data, position);
        }
        if(data.getViewType() == gameListModuleItemTagType){
            return new FigGameListModuleItemTagComponent(data, position);
        }
        if(data.getViewType() == gameRankMobilePCMoreType){
            return new FigGameRankMobilePCMoreComponent(data, position);
        }
        if(data.getViewType() == messageNoticeNoDataType){
            return new FigMessageNoticeNoDataComponent(data, position);
        }
        if(data.getViewType() == momentDetailHeaderType){
            return new FigMomentDetailHeaderComponent(data, position);
        }
        if(data.getViewType() == carouselScaleType){
            return new FigCarouselScaleComponent(data, position);
        }
        // Ids 72 to 80 are the gamedetail components, the same nine that getTypeFromName tests
        // first.
        if(data.getViewType() == gameCommentHeaderType){
            return new FigGameCommentHeaderComponent(data, position);
        }
        if(data.getViewType() == gameCommentNoMoreType){
            return new FigGameCommentNoMoreComponent(data, position);
        }
        if(data.getViewType() == gameCommentDetailType){
            return new FigGameCommentDetailComponent(data, position);
        }
        if(data.getViewType() == gameDetailType){
            return new FigGameDetailComponent(data, position);
        }
        if(data.getViewType() == gameCommentDetailReplyType){
            return new FigGameCommentDetailReplyComponent(data, position);
        }
        if(data.getViewType() == gameMomentNoMoreType){
            return new FigGameMomentNoMoreComponent(data, position);
        }
        if(data.getViewType() == gameCommentType){
            return new FigGameCommentComponent(data, position);
        }
        if(data.getViewType() == gameCommentReplyHeaderType){
            return new FigGameCommentReplyHeaderComponent(data, position);
        }
        // Last branch tested; a row of type 80 reaches it only after the 80 earlier comparisons
        // fail.
        if(data.getViewType() == trialGameInfoType){
            return new FigTrialGameInfoComponent(data, position);
        }
        // Any id no branch matched, including the -1 that getTypeFromName gives for an unmatched
        // name, produces null here rather than an exception.
        return null;
    }

    /**
     * Wraps a view the caller has already created in the holder class for viewType. Nothing is
     * inflated, and the view is not checked against the layout listed for that id in
     * getListResourceIds. Each call returns a new holder. Tests run from id 0 upward, as in
     * createLineItemStrategy, and an unknown id gives null with the view left unused.
     */
    @Override
    public ViewHolder createListViewHolder(View view, int viewType) {
        // Worked case: viewType 0 wraps the view in FigPersonGameExperienceComponent.ViewHolder,
        // the same holder that createRecycleViewHolder pairs with a freshly inflated
        // fig_user_game_experience view.
        if(viewType == personGameExperienceType){
            return new FigPersonGameExperienceComponent.ViewHolder(view);
        }
        if(viewType == personalHomePageUserInfoBaseType){
            return new FigPersonalHomePageUserInfoBaseComponent.ViewHolder(view);
        }
        if(viewType == personMomentListType){
            return new FigPersonMomentListComponent.ViewHolder(view);
        }
        if(viewType == gameUserMomentHeaderType){
            return new FigGameUserMomentHeaderComponent.ViewHolder(view);
        }
        if(viewType == personMomentType){
            return new FigPersonMomentComponent.ViewHolder(view);
        }
        if(viewType == userinfoMomentNoMoreType){
            return new FigUserinfoMomentNoMoreComponent.ViewHolder(view);
        }
        if(viewType == noMoreUserMomentType){
            return new FigNoMoreUserMomentComponent.ViewHolder(view);
        }
        if(viewType == gameCircleType){
            return new FigGameCircleComponent.ViewHolder(view);
        }
        if(viewType == searchResultGameType){
            return new FigSearchResultGameComponent.ViewHolder(view);
        }
        if(viewType == bannerResourceType){
            return new FigBannerResourceComponent.ViewHolder(view);
        }
        if(viewType == libraryTabsType){
            return new FigLibraryTabsComponent.ViewHolder(view);
        }
        if(viewType == playTimeTitleBeginType){
            return new FigPlayTimeTitleBeginComponent.ViewHolder(view);
        }
        if(viewType == gameLibraryEmptyViewType){
            return new FigGameLibraryEmptyViewComponent.ViewHolder(view);
        }
        if(viewType == categoryCardContentItemType){
            return new CategoryCardContentItemComponent.ViewHolder(view);
        }
        if(viewType == scoreGameEpxType){
            return new FigScoreGameEpxComponent.ViewHolder(view);
        }
        if(viewType == findFreshGameItemType){
            return new FigFindFreshGameItemComponent.ViewHolder(view);
        }
        if(viewType == recommendCommonType){
            return new FigRecommendCommonComponent.ViewHolder(view);
        }
        // Ids 17 and 35 wrap the same kind of view, since both map to fig_game_list_item, but in
        // different holder classes. Which holder is chosen rests only on the id passed in.
        if(viewType == gameListRectangleType){
            return new FigGameListRectangleComponent.ViewHolder(view);
        }
        if(viewType == searchHistoryType){
            return new FigSearchHistoryComponent.ViewHolder(view);
        }
        if(viewType == carouselGameItemType){
            return new FigCarouselGameItemComponent.ViewHolder(view);
        }
        if(viewType == preReleaseItemType){
            return new FigPreReleaseItemComponent.ViewHolder(view);
        }
        if(viewType == searchNoMoreType){
            return new FigSearchNoMoreComponent.ViewHolder(view);
        }
        if(viewType == playTimeTitleCenterType){
            return new FigPlayTimeTitleCenterComponent.ViewHolder(view);
        }
        if(viewType == preReleaseTop3Type){
            return new FigPreReleaseTop3Component.ViewHolder(view);
        }
        if(viewType == playTimeTitleEndType){
            return new FigPlayTimeTitleEndComponent.ViewHolder(view);
        }
        if(viewType == specialSubjectGameType){
            return new FigSpecialSubjectGameComponent.ViewHolder(view);
        }
        if(viewType == bigCardItemType){
            return new BigCardItemComponent.ViewHolder(view);
        }
        if(viewType == recommendGameType){
            return new FigRecommendGameComponent.ViewHolder(view);
        }
        if(viewType == randomLabelType){
            return new FigRandomLabelComponent.ViewHolder(view);
        }
        if(viewType == messageNoticeGameCommentType){
            return new FigMessageNoticeGameCommentComponent.ViewHolder(view);
        }
        if(viewType == specialSubjectType){
            return new FigSpecialSubjectComponent.ViewHolder(view);
        }
        if(viewType == topGameType){
            return new FigTopGameComponent.ViewHolder(view);
        }
        if(viewType == smallCardItemType){
            return new SmallCardItemComponent.ViewHolder(view);
        }
        if(viewType == specialSubjectGameCardType){
            return new FigSpecialSubjectGameCardComponent.ViewHolder(view);
        }
        if(viewType == gameFilterType){
            return new FigGameFilterComponent.ViewHolder(view);
        }
        if(viewType == gameListType){
            return new FigGameListComponent.ViewHolder(view);
        }
        if(viewType == gameLibraryNoMoreType){
            return new FigGameLibraryNoMoreComponent.ViewHolder(view);
        }
        if(viewType == preReleaseGameType){
            return new FigPreReleaseGameComponent.ViewHolder(view);
        }
        if(viewType == horizontalBarCardItemType){
            return new HorizontalBarCardItemComponent.ViewHolder(view);
        }
        if(viewType == noMoreGameType){
            return new FigNoMoreGameComponent.ViewHolder(view);
        }
        if(viewType == categoryCardTitleItemType){
            return new CategoryCardTitleItemComponent.ViewHolder(view);
        }
        if(viewType == gameLibraryNoDataType){
            return new FigGameLibraryNoDataComponent.ViewHolder(view);
        }
        if(viewType == findFreshType){
            return new FigFindFreshComponent.ViewHolder(view);
        }
        if(viewType == announcementType){
            return new FigAnnouncementComponent.ViewHolder(view);
        }
        if(viewType == playTimeDetailType){
            return new FigPlayTimeDetailComponent.ViewHolder(view);
        }
        if(viewType == gameGroupType){
            return new FigGameGroupComponent.ViewHolder(view);
        }
        if(viewType == gameSortType){
            return new FigGameSortComponent.ViewHolder(view);
        }
        if(viewType == messageNoticeType){
            return new FigMessageNoticeComponent.ViewHolder(view);
        }
        if(viewType == gameListModuleType){
            return new FigGameListModuleComponent.ViewHolder(view);
        }
        if(viewType == categoryCardModuleType){
            return new CategoryCardModuleComponent.ViewHolder(view);
        }
        if(viewType == searchRecommendItemType){
            return new FigSearchRecommendItemComponent.ViewHolder(view);
        }
        if(viewType == searchTitleType){
            return new FigSearchTitleComponent.ViewHolder(view);
        }
        if(viewType == specialSubjectHeaderType){
            return new FigSpecialSubjectHeaderComponent.ViewHolder(view);
        }
        if(viewType == libraryGameType){
            return new FigLibraryGameComponent.ViewHolder(view);
        }
        if(viewType == noISBNNoGameType){
            return new FigNoISBNNoGameComponent.ViewHolder(view);
        }
        if(viewType == smallCardListType){
            return new FigSmallCardListComponent.ViewHolder(view);
        }
        if(viewType == momentDetailType){
            return new FigMomentDetailComponent.ViewHolder(view);
        }
        if(viewType == searchFeedbackType){
            return new FigSearchFeedbackComponent.ViewHolder(view);
        }
        if(viewType == bannerGameType){
            return new FigBannerGameComponent.ViewHolder(view);
        }
        if(viewType == popularityGameType){
            return new FigPopularityGameComponent.ViewHolder(view);
        }
        if(viewType == gameRankMobilePCType){
            return new FigGameRankMobilePCComponent.ViewHolder(view);
        }
        if(viewType == recommendBaseType){
            return new FigRecommendBaseComponent.ViewHolder(view);
        }
        if(viewType == scoreGameType){
            return new FigScoreGameComponent.ViewHolder(view);
        }
        if(viewType == top3GameType){
            return new FigTop3GameComponent.ViewHolder(view);
        }
        if(viewType == preReleaseTopItemType){
            return new FigPreReleaseTopItemComponent.ViewHolder(view);
        }
        if(viewType == scoreGameEpxMoreType){
            return new FigScoreGameEpxMoreComponent.ViewHolder(view);
        }
        if(viewType == gameListModuleItemType){
            return new FigGameListModuleItemComponent.ViewHolder(view);
        }
        if(viewType == gameListModuleItemTagType){
            return new FigGameListModuleItemTagComponent.ViewHolder(view);
        }
        if(viewType == gameRankMobilePCMoreType){
            return new FigGameRankMobilePCMoreComponent.ViewHolder(view);
        }
        if(viewType == messageNoticeNoDataType){
            return new FigMessageNoticeNoDataComponent.ViewHolder(view);
        }
        if(viewType == momentDetailHeaderType){
            return new FigMomentDetailHeaderComponent.ViewHolder(view);
        }
        if(viewType == carouselScaleType){
            return new FigCarouselScaleComponent.ViewHolder(view);
        }
        if(viewType == gameCommentHeaderType){
            return new FigGameCommentHeaderComponent.ViewHolder(view);
        }
        if(viewType == gameCommentNoMoreType){
            return new FigGameCommentNoMoreComponent.ViewHolder(view);
        }
        if(viewType == gameCommentDetailType){
            return new FigGameCommentDetailComponent.ViewHolder(view);
        }
        if(viewType == gameDetailType){
            return new FigGameDetailComponent.ViewHolder(view);
        }
        if(viewType == gameCommentDetailReplyType){
            return new FigGameCommentDetailReplyComponent.ViewHolder(view);
        }
        if(viewType == gameMomentNoMoreType){
            return new FigGameMomentNoMoreComponent.ViewHolder(view);
        }
        if(viewType == gameCommentType){
            return new FigGameCommentComponent.ViewHolder(view);
        }
        if(viewType == gameCommentReplyHeaderType){
            return new FigGameCommentReplyHeaderComponent.ViewHolder(view);
        }
        // The highest id; this holder is the one createRecycleViewHolder pairs with
        // fig_trial_game_info_item.
        if(viewType == trialGameInfoType){
            return new FigTrialGameInfoComponent.ViewHolder(view);
        }
        // Returned for any viewType outside 0 to 80 while the fields keep their initial values.
        return null;
    }

    /**
     * Inflates the layout for viewType and wraps the new view in that type's holder, so unlike
     * createListViewHolder it needs no view from the caller. Each branch calls
     * LayoutInflater.from(context).inflate(layout, parent, false). There, parent supplies layout
     * params for the view's root, and false keeps the view out of parent, as a RecyclerView
     * expects because it attaches item views itself. Every call inflates a new view; nothing is
     * cached between calls.
     */
    @Override
    public ViewHolder createRecycleViewHolder(Context context, ViewGroup parent, int viewType) {
        // The layout each branch inflates is the one at the same index in getListResourceIds; for
        // example, id 0 inflates fig_user_game_experience, which is entry 0. Changing one without
        // the other leaves the two methods disagreeing about that type's layout.
        if(viewType == personGameExperienceType){
            return new FigPersonGameExperienceComponent.ViewHolder(LayoutInflater.from(context).inflate(R.layout.fig_user_game_experience, parent, false));
        }
        if(viewType == personalHomePageUserInfoBaseType){
            return new FigPersonalHomePageUserInfoBaseComponent.ViewHolder(LayoutInflater.from(context).inflate(R.layout.fig_personal_homepage_userinfo_base_component, parent, false));
        }
        // Id 2 inflates fig_userinfo_comment_detail_component for FigPersonMomentListComponent's
        // holder. The pairing is set only by this branch and by index 2 of getListResourceIds, not
        // by any match between the names.
        if(viewType == personMomentListType){
            return new FigPersonMomentListComponent.ViewHolder(LayoutInflater.from(context).inflate(R.layout.fig_userinfo_comment_detail_component, parent, false));
        }
        if(viewType == gameUserMomentHeaderType){
            return new FigGameUserMomentHeaderComponent.ViewHolder(LayoutInflater.from(context).inflate(R.layout.fig_game_user_moment_header_component, parent, false));
        }
        if(viewType == personMomentType){
            return new FigPersonMomentComponent.ViewHolder(LayoutInflater.from(context).inflate(R.layout.fig_userinfo_moment_component, parent, false));
        }
        if(viewType == userinfoMomentNoMoreType){
            return new FigUserinfoMomentNoMoreComponent.ViewHolder(LayoutInflater.from(context).inflate(R.layout.fig_userinfo_moment_no_more_component, parent, false));
        }
        if(viewType == noMoreUserMomentType){
            // Id 6 inflates fig_game_no_more_moment_item, a different layout from id 5's
            // fig_userinfo_moment_no_more_component, although both are userinfo no-more rows.
            return new FigNoMoreUserMomentComponent.ViewHolder(LayoutInflater.from(context).inflate(R.layout.fig_game_no_more_moment_item, parent, false));
        }
        if(viewType == gameCircleType){
            return new FigGameCircleComponent.ViewHolder(LayoutInflater.from(context).inflate(R.layout.fig_game_circle_component, parent, false));
        }
        if(viewType == searchResultGameType){
            return new FigSearchResultGameComponent.ViewHolder(LayoutInflater.from(context).inflate(R.layout.fig_search_result_item, parent, false));
        }
        if(viewType == bannerResourceType){
            return new FigBannerResourceComponent.ViewHolder(LayoutInflater.from(context).inflate(R.layout.fig_banner_resource_component, parent, false));
        }
        if(viewType == libraryTabsType){
            return new FigLibraryTabsComponent.ViewHolder(LayoutInflater.from(context).inflate(R.layout.fig_game_list_tabs_component, parent, false));
        }
        if(viewType == playTimeTitleBeginType){
            return new FigPlayTimeTitleBeginComponent.ViewHolder(LayoutInflater.from(context).inflate(R.layout.fig_play_time_detail_title_begin_item, parent, false));
        }
        if(viewType == gameLibraryEmptyViewType){
            return new FigGameLibraryEmptyViewComponent.ViewHolder(LayoutInflater.from(context).inflate(R.layout.fig_game_library_empty_view_item, parent, false));
        }
        if(viewType == categoryCardContentItemType){
            return new CategoryCardContentItemComponent.ViewHolder(LayoutInflater.from(context).inflate(R.layout.fig_category_card_item_content_componet, parent, false));
        }
        if(viewType == scoreGameEpxType){
            return new FigScoreGameEpxComponent.ViewHolder(LayoutInflater.from(context).inflate(R.layout.fig_score_game_epx_component, parent, false));
        }
        if(viewType == findFreshGameItemType){
            return new FigFindFreshGameItemComponent.ViewHolder(LayoutInflater.from(context).inflate(R.layout.fig_find_fresh_game_item_component, parent, false));
        }
        if(viewType == recommendCommonType){
            return new FigRecommendCommonComponent.ViewHolder(LayoutInflater.from(context).inflate(R.layout.fig_recommend_common_component, parent, false));
        }
        // Id 17 inflates fig_game_list_item, and so does id 35 further down; the resulting views
        // differ only in the holder that wraps them.
        if(viewType == gameListRectangleType){
            return new FigGameListRectangleComponent.ViewHolder(LayoutInflater.from(context).inflate(R.layout.fig_game_list_item, parent, false));
        }
        if(viewType == searchHistoryType){
            return new FigSearchHistoryComponent.ViewHolder(LayoutInflater.from(context).inflate(R.layout.fig_search_history_item, parent, false));
        }
        if(viewType == carouselGameItemType){
            return new FigCarouselGameItemComponent.ViewHolder(LayoutInflater.from(context).inflate(R.layout.fig_carousel_game_item_component, parent, false));
        }
        if(viewType == preReleaseItemType){
            return new FigPreReleaseItemComponent.ViewHolder(LayoutInflater.from(context).inflate(R.layout.fig_pre_release_game_item, parent, false));
        }
        if(viewType == searchNoMoreType){
            return new FigSearchNoMoreComponent.ViewHolder(LayoutInflater.from(context).inflate(R.layout.fig_search_no_more_item, parent, false));
        }
        if(viewType == playTimeTitleCenterType){
            return new FigPlayTimeTitleCenterComponent.ViewHolder(LayoutInflater.from(context).inflate(R.layout.fig_play_time_detail_title_center_item, parent, false));
        }
        if(viewType == preReleaseTop3Type){
            return new FigPreReleaseTop3Component.ViewHolder(LayoutInflater.from(context).inflate(R.layout.fig_pre_release_game_top3_component, parent, false));
        }
        if(viewType == playTimeTitleEndType){
            return new FigPlayTimeTitleEndComponent.ViewHolder(LayoutInflater.from(context).inflate(R.layout.fig_play_time_detail_title_end_item, parent, false));
        }
        if(viewType == specialSubjectGameType){
            return new FigSpecialSubjectGameComponent.ViewHolder(LayoutInflater.from(context).inflate(R.layout.fig_special_subject_game_component, parent, false));
        }
        if(viewType == bigCardItemType){
            return new BigCardItemComponent.ViewHolder(LayoutInflater.from(context).inflate(R.layout.fig_big_card_item_componet, parent, false));
        }
        if(viewType == recommendGameType){
            return new FigRecommendGameComponent.ViewHolder(LayoutInflater.from(context).inflate(R.layout.fig_recommend_game_component, parent, false));
        }
        if(viewType == randomLabelType){
            return new FigRandomLabelComponent.ViewHolder(LayoutInflater.from(context).inflate(R.layout.fig_random_label_component, parent, false));
        }
        if(viewType == messageNoticeGameCommentType){
            return new FigMessageNoticeGameCommentComponent.ViewHolder(LayoutInflater.from(context).inflate(R.layout.fig_message_notice_game_comment_component, parent, false));
        }
        if(viewType == specialSubjectType){
            return new FigSpecialSubjectComponent.ViewHolder(LayoutInflater.from(context).inflate(R.layout.fig_special_subject_component, parent, false));
        }
        if(viewType == topGameType){
            return new FigTopGameComponent.ViewHolder(LayoutInflater.from(context).inflate(R.layout.fig_top_game_component, parent, false));
        }
        if(viewType == smallCardItemType){
            return new SmallCardItemComponent.ViewHolder(LayoutInflater.from(context).inflate(R.layout.fig_small_card_item_componet, parent, false));
        }
        if(viewType == specialSubjectGameCardType){
            return new FigSpecialSubjectGameCardComponent.ViewHolder(LayoutInflater.from(context).inflate(R.layout.fig_special_subject_game_card_component, parent, false));
        }
        if(viewType == gameFilterType){
            return new FigGameFilterComponent.ViewHolder(LayoutInflater.from(context).inflate(R.layout.fig_game_library_filter_component, parent, false));
        }
        if(viewType == gameListType){
            return new FigGameListComponent.ViewHolder(LayoutInflater.from(context).inflate(R.layout.fig_game_list_item, parent, false));
        }
        if(viewType == gameLibraryNoMoreType){
            return new FigGameLibraryNoMoreComponent.ViewHolder(LayoutInflater.from(context).inflate(R.layout.fig_game_library_no_more_item, parent, false));
        }
        if(viewType == preReleaseGameType){
            return new FigPreReleaseGameComponent.ViewHolder(LayoutInflater.from(context).inflate(R.layout.fig_pre_release_game_component, parent, false));
        }
        if(viewType == horizontalBarCardItemType){
            return new HorizontalBarCardItemComponent.ViewHolder(LayoutInflater.from(context).inflate(R.layout.fig_horizontal_bar_card_item_componet, parent, false));
        }
        if(viewType == noMoreGameType){
            return new FigNoMoreGameComponent.ViewHolder(LayoutInflater.from(context).inflate(R.layout.fig_game_no_more_item, parent, false));
        }
        if(viewType == categoryCardTitleItemType){
            return new CategoryCardTitleItemComponent.ViewHolder(LayoutInflater.from(context).inflate(R.layout.fig_category_card_title_item_component, parent, false));
        }
        if(viewType == gameLibraryNoDataType){
            return new FigGameLibraryNoDataComponent.ViewHolder(LayoutInflater.from(context).inflate(R.layout.fig_game_library_no_data_component, parent, false));
        }
        if(viewType == findFreshType){
            return new FigFindFreshComponent.ViewHolder(LayoutInflater.from(context).inflate(R.layout.fig_find_fresh_game_component, parent, false));
        }
        if(viewType == announcementType){
            return new FigAnnouncementComponent.ViewHolder(LayoutInflater.from(context).inflate(R.layout.fig_announcement_component, parent, false));
        }
        if(viewType == playTimeDetailType){
            return new FigPlayTimeDetailComponent.ViewHolder(LayoutInflater.from(context).inflate(R.layout.fig_play_time_detail_item, parent, false));
        }
        if(viewType == gameGroupType){
            return new FigGameGroupComponent.ViewHolder(LayoutInflater.from(context).inflate(R.layout.fig_game_group_component, parent, false));
        }
        if(viewType == gameSortType){
            // Continuing the worked case from getTypeFromName: the FigGameSortComponent name gives
            // 46. This branch then inflates fig_my_game_sort_item, the entry at index 46 of
            // getListResourceIds.
            return new FigGameSortComponent.ViewHolder(LayoutInflater.from(context).inflate(R.layout.fig_my_game_sort_item, parent, false));
        }
        if(viewType == messageNoticeType){
            return new FigMessageNoticeComponent.ViewHolder(LayoutInflater.from(context).inflate(R.layout.fig_message_notice_component, parent, false));
        }
        if(viewType == gameListModuleType){
            return new FigGameListModuleComponent.ViewHolder(LayoutInflater.from(context).inflate(R.layout.fig_game_list_module_component, parent, false));
        }
        if(viewType == categoryCardModuleType){
            return new CategoryCardModuleComponent.ViewHolder(LayoutInflater.from(context).inflate(R.layout.fig_category_card_module_component, parent, false));
        }
        if(viewType == searchRecommendItemType){
            return new FigSearchRecommendItemComponent.ViewHolder(LayoutInflater.from(context).inflate(R.layout.fig_search_recommend_item, parent, false));
        }
        if(viewType == searchTitleType){
            return new FigSearchTitleComponent.ViewHolder(LayoutInflater.from(context).inflate(R.layout.fig_search_title_item, parent, false));
        }
        if(viewType == specialSubjectHeaderType){
            return new FigSpecialSubjectHeaderComponent.ViewHolder(LayoutInflater.from(context).inflate(R.layout.fig_special_subject_header_item, parent, false));
        }
        if(viewType == libraryGameType){
            return new FigLibraryGameComponent.ViewHolder(LayoutInflater.from(context).inflate(R.layout.fig_library_game_component, parent, false));
        }
        if(viewType == noISBNNoGameType){
            return new FigNoISBNNoGameComponent.ViewHolder(LayoutInflater.from(context).inflate(R.layout.fig_no_isbn_no_game_component, parent, false));
        }
        if(viewType == smallCardListType){
            return new FigSmallCardListComponent.ViewHolder(LayoutInflater.from(context).inflate(R.layout.fig_small_card_list_component, parent, false));
        }
        if(viewType == momentDetailType){
            return new FigMomentDetailComponent.ViewHolder(LayoutInflater.from(context).inflate(R.layout.fig_moment_detail_component, parent, false));
        }
        if(viewType == searchFeedbackType){
            // Id 57 inflates fig_search_empty_result_item. Its name does not follow the
            // component's, so this branch or index 57 of getListResourceIds is where to find which
            // layout a FigSearchFeedbackComponent row uses.
            return new FigSearchFeedbackComponent.ViewHolder(LayoutInflater.from(context).inflate(R.layout.fig_search_empty_result_item, parent, false));
        }
        if(viewType == bannerGameType){
            return new FigBannerGameComponent.ViewHolder(LayoutInflater.from(context).inflate(R.layout.fig_banner_game_component, parent, false));
        }
        if(viewType == popularityGameType){
            return new FigPopularityGameComponent.ViewHolder(LayoutInflater.from(context).inflate(R.layout.fig_popularity_game_component, parent, false));
        }
        if(viewType == gameRankMobilePCType){
            return new FigGameRankMobilePCComponent.ViewHolder(LayoutInflater.from(context).inflate(R.layout.fig_game_rank_mobile_pc_component, parent, false));
        }
        if(viewType == recommendBaseType){
            return new FigRecommendBaseComponent.ViewHolder(LayoutInflater.from(context).inflate(R.layout.fig_recommend_base_component, parent, false));
        }
        if(viewType == scoreGameType){
            return new FigScoreGameComponent.ViewHolder(LayoutInflater.from(context).inflate(R.layout.fig_score_game_component, parent, false));
        }
        if(viewType == top3GameType){
            return new FigTop3GameComponent.ViewHolder(LayoutInflater.from(context).inflate(R.layout.fig_top3_game_component, parent, false));
        }
        if(viewType == preReleaseTopItemType){
            return new FigPreReleaseTopItemComponent.ViewHolder(LayoutInflater.from(context).inflate(R.layout.fig_pre_release_game_top_item, parent, false));
        }
        if(viewType == scoreGameEpxMoreType){
            return new FigScoreGameEpxMoreComponent.ViewHolder(LayoutInflater.from(context).inflate(R.layout.fig_score_game_epx_more_component, parent, false));
        }
        if(viewType == gameListModuleItemType){
            return new FigGameListModuleItemComponent.ViewHolder(LayoutInflater.from(context).inflate(R.layout.fig_game_list_module_item_component, parent, false));
        }
        if(viewType == gameListModuleItemTagType){
            return new FigGameListModuleItemTagComponent.ViewHolder(LayoutInflater.from(context).inflate(R.layout.fig_game_list_module_item_tag_component, parent, false));
        }
        if(viewType == gameRankMobilePCMoreType){
            return new FigGameRankMobilePCMoreComponent.ViewHolder(LayoutInflater.from(context).inflate(R.layout.fig_game_rank_mobile_pc_more_component, parent, false));
        }
        if(viewType == messageNoticeNoDataType){
            return new FigMessageNoticeNoDataComponent.ViewHolder(LayoutInflater.from(context).inflate(R.layout.fig_message_notice_no_data_component, parent, false));
        }
        if(viewType == momentDetailHeaderType){
            return new FigMomentDetailHeaderComponent.ViewHolder(LayoutInflater.from(context).inflate(R.layout.fig_moment_detail_header_component, parent, false));
        }
        if(viewType == carouselScaleType){
            return new FigCarouselScaleComponent.ViewHolder(LayoutInflater.from(context).inflate(R.layout.fig_carousel_scale_component, parent, false));
        }
        if(viewType == gameCommentHeaderType){
            return new FigGameCommentHeaderComponent.ViewHolder(LayoutInflater.from(context).inflate(R.layout.fig_game_comment_header_component, parent, false));
        }
        if(viewType == gameCommentNoMoreType){
            return new FigGameCommentNoMoreComponent.ViewHolder(LayoutInflater.from(context).inflate(R.layout.fig_game_comment_no_more_component, parent, false));
        }
        if(viewType == gameCommentDetailType){
            // Id 74 inflates fig_game_comment_detail_page_component. getTypeFromName reaches 74
            // from the FigGameCommentDetailComponent name on its seventh comparison.
            return new FigGameCommentDetailComponent.ViewHolder(LayoutInflater.from(context).inflate(R.layout.fig_game_comment_detail_page_component, parent, false));
        }
        if(viewType == gameDetailType){
            return new FigGameDetailComponent.ViewHolder(LayoutInflater.from(context).inflate(R.layout.fig_game_detail_component, parent, false));
        }
        if(viewType == gameCommentDetailReplyType){
            return new FigGameCommentDetailReplyComponent.ViewHolder(LayoutInflater.from(context).inflate(R.layout.fig_game_comment_reply_item_component, parent, false));
        }
        if(viewType == gameMomentNoMoreType){
            return new FigGameMomentNoMoreComponent.ViewHolder(LayoutInflater.from(context).inflate(R.layout.fig_game_moment_no_more_component, parent, false));
        }
        if(viewType == gameCommentType){
            return new FigGameCommentComponent.ViewHolder(LayoutInflater.from(context).inflate(R.layout.fig_game_comment_component, parent, false));
        }
        if(viewType == gameCommentReplyHeaderType){
            return new FigGameCommentReplyHeaderComponent.ViewHolder(LayoutInflater.from(context).inflate(R.layout.fig_game_comment_reply_header_component, parent, false));
        }
        if(viewType == trialGameInfoType){
            // Last branch. When viewType is 80, all 80 earlier comparisons run first, and the
            // inflated fig_trial_game_info_item is entry 80 of getListResourceIds.
            return new FigTrialGameInfoComponent.ViewHolder(LayoutInflater.from(context).inflate(R.layout.fig_trial_game_info_item, parent, false));
        }
        // No branch matched, so no view was inflated and parent is left untouched; the -1 from an
        // unmatched name ends here.
        return null;
    }

}
