/*
 * Declares the Retrofit HTTP API the app uses to reach its server, where each method maps to a
 * POST on a relative PHP path and Retrofit builds the implementation at runtime from this
 * interface. Nearly every method takes a PassViewModel as the request body, so callers put the
 * fields an endpoint needs into one shared model. Four methods send a HashMap instead, and the
 * stories call sends a raw String. Every method returns an unexecuted Call, which the caller must
 * run with execute or enqueue. A Call runs only once, so a retry needs clone.
 */
package com.galrolor.dorbedex.Interface;

import com.galrolor.dorbedex.Model.AddressViewModel;
import com.galrolor.dorbedex.Model.CategoryParent;
import com.galrolor.dorbedex.Model.CommentViewModel;
import com.galrolor.dorbedex.Model.FaktorViewModel;
import com.galrolor.dorbedex.Model.HomeChanelViewModel;
import com.galrolor.dorbedex.Model.InfoBuyViewModel;
import com.galrolor.dorbedex.Model.InviteViewModel;
import com.galrolor.dorbedex.Model.ListViewModel;
import com.galrolor.dorbedex.Model.LoginAppUsersViewModel;
import com.galrolor.dorbedex.Model.MessageModel;
import com.galrolor.dorbedex.Model.OptionProductViewModel;
import com.galrolor.dorbedex.Model.PassViewModel;
import com.galrolor.dorbedex.Model.ProductModel;
import com.galrolor.dorbedex.Model.SocialViewModel;
import com.galrolor.dorbedex.Model.StoriesModel;
import com.galrolor.dorbedex.Model.TicketViewModel;
import com.galrolor.dorbedex.Model.TimerSpecialViewModel;
import com.galrolor.dorbedex.Model.TitleFilterViewModel;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Paths have no leading slash, so Retrofit resolves them against the base URL given to its
 * builder, which must end in a slash; a leading slash here would drop any path segments of that
 * base URL.
 */
public interface RegisterAndLoginInterface {

    /**
     * The response is parsed into the same PassViewModel type as the request by whichever
     * converter the Retrofit instance uses; a non-2xx status still reaches onResponse with a null
     * body, while network or conversion errors go to onFailure.
     */
    @POST("Regester/Login.php")
    Call<PassViewModel> Login(@Body PassViewModel passViewModel);

    @POST("Menu/GetSingleBlog.php")
    Call<PassViewModel> GetSingleBlog(@Body PassViewModel passViewModel);

    /**
     * AddBasket and AddBasketProduct post to different version folders, version2_4 and version2_6,
     * so the path segment alone selects which server script handles the request.
     */
    @POST("Product/version2_4/AddBasket.php")
    Call<PassViewModel> AddBasket(@Body PassViewModel passViewModel);

    @POST("Product/version2_6/AddBasketProduct.php")
    Call<PassViewModel> AddBasketProduct(@Body PassViewModel passViewModel);

    /**
     * Verification and RefreshInfo use the same PassViewModel body as Login; which fields must be
     * filled is not expressed in this interface.
     */
    @POST("Regester/version2_6/Verification.php")
    Call<PassViewModel> Verification(@Body PassViewModel passViewModel);

    @POST("Regester/version2_6/RefreshInfo.php")
    Call<PassViewModel> RefreshInfo(@Body PassViewModel passViewModel);

    @POST("Regester/EditUser.php")
    Call<PassViewModel> EditUser(@Body PassViewModel passViewModel);

    @POST("Regester/GetEditUser.php")
    Call<PassViewModel> GetEditUser(@Body PassViewModel passViewModel);

    @POST("Menu/GetNumberBasket.php")
    Call<PassViewModel> GetNumberBasket(@Body PassViewModel passViewModel);

    /**
     * List responses are deserialized into the element type named in the Call, so the server must
     * return an array for each of these calls.
     */
    @POST("Home/loadbaycategory.php")
    Call<List<ProductModel>> Getloadbaycategory(@Body PassViewModel passViewModel);

    /**
     * Slider posts to Slider5.php, while Slider2 to Slider4 post to the matching numbered scripts,
     * so the method name does not follow the script number here.
     */
    @POST("Home/Slider5.php")
    Call<List<CategoryParent>> Slider(@Body PassViewModel passViewModel);

    @POST("Home/GetSingleSlider.php")
    Call<PassViewModel> GetSingleSlider(@Body PassViewModel passViewModel);

    @POST("Home/Slider2.php")
    Call<List<CategoryParent>> Slider2(@Body PassViewModel passViewModel);

    @POST("Home/Slider3.php")
    Call<List<CategoryParent>> Slider3(@Body PassViewModel passViewModel);

    @POST("Home/Slider4.php")
    Call<List<CategoryParent>> Slider4(@Body PassViewModel passViewModel);

    @POST("Regester/popupnews.php")
    Call<PassViewModel> popupnews(@Body PassViewModel passViewModel);

    /**
     * The three timer calls differ only in path, and each returns one TimerSpecialViewModel rather
     * than a list.
     */
    @POST("Product/TimerSpecial.php")
    Call<TimerSpecialViewModel> GetTimerSpecial(@Body PassViewModel passViewModel);

    @POST("Product/TimerSpecialById.php")
    Call<TimerSpecialViewModel> GetTimerSpecialById(@Body PassViewModel passViewModel);

    @POST("Product/TimerSpecialById2.php")
    Call<TimerSpecialViewModel> GetTimerSpecialById2(@Body PassViewModel passViewModel);

    @POST("Home/HomeSpecial.php")
    Call<List<ProductModel>> GetSpecialProduct(@Body PassViewModel passViewModel);

    @POST("Home/ProductJaigozin.php")
    Call<List<ProductModel>> GetjaigozinProduct(@Body PassViewModel passViewModel);

    @POST("Product/GetBasketProductBasket.php")
    Call<List<ProductModel>> GetBasketProductBasket(@Body PassViewModel passViewModel);

    /**
     * Posts to the version2_4 script, whereas the next two methods use version2_6; the request and
     * response types are the same for all three.
     */
    @POST("Product/version2_4/ProductOptionBasket.php")
    Call<List<OptionProductViewModel>> GetProductOptionBasket(@Body PassViewModel passViewModel);

    @POST("Product/version2_6/ProductOptionBasket.php")
    Call<List<OptionProductViewModel>> GetProductOptionBasket2(@Body PassViewModel passViewModel);

    /**
     * Declares exactly the same path, body and return type as GetProductOptionBasket2, so either
     * method sends an identical request.
     */
    @POST("Product/version2_6/ProductOptionBasket.php")
    Call<List<OptionProductViewModel>> GetProductOptionBasket3(@Body PassViewModel passViewModel);

    @POST("Product/GetGifProduct.php")
    Call<List<ProductModel>> GetGifProduct(@Body PassViewModel passViewModel);

    @POST("Home/HomePishForosh.php")
    Call<List<ProductModel>> GetPishForoshProduct(@Body PassViewModel passViewModel);

    @POST("Product/Favorites.php")
    Call<List<ProductModel>> GetProductFavorites(@Body PassViewModel passViewModel);

    /**
     * This interface keeps no state, so a list from GetProductFavorites only reflects a
     * SetFavority or DellFavorites change after it is called again.
     */
    @POST("Product/SetFavority.php")
    Call<PassViewModel> SetFavority(@Body PassViewModel passViewModel);

    @POST("Product/DellFavorites.php")
    Call<PassViewModel> DellFavorites(@Body PassViewModel passViewModel);

    @POST("Product/SendPrice.php")
    Call<PassViewModel> SendPrice(@Body PassViewModel passViewModel);

    /**
     * ReportOrder, ReportBasketPayment and ReportBasket share one body type and all return
     * List<ProductModel>, so only the path differs among them.
     */
    @POST("Buy/ReportOrder.php")
    Call<List<ProductModel>> ReportOrder(@Body PassViewModel passViewModel);

    @POST("Buy/ReportBasketPayment.php")
    Call<List<ProductModel>> ReportBasketPayment(@Body PassViewModel passViewModel);

    @POST("Buy/ReportBasket.php")
    Call<List<ProductModel>> ReportBasket(@Body PassViewModel passViewModel);

    @POST("Home/ProductBuyCustomer.php")
    Call<List<ProductModel>> ProductBuyCustomer(@Body PassViewModel passViewModel);

    @POST("Home/specialcustomer.php")
    Call<List<ProductModel>> specialcustomer(@Body PassViewModel passViewModel);

    @POST("Home/SeeCategoryCustomer.php")
    Call<List<CategoryParent>> SeeCategoryCustomer(@Body PassViewModel passViewModel);

    @POST("Product/SearchCategory.php")
    Call<List<CategoryParent>> SearchCategory(@Body PassViewModel passViewModel);

    @POST("Buy/ReportSepan.php")
    Call<List<ProductModel>> ReportSepan(@Body PassViewModel passViewModel);

    @POST("Buy/ReportFaktorPay.php")
    Call<List<ProductModel>> ReportFaktorPay(@Body PassViewModel passViewModel);

    @POST("Product/ProductLastSeen.php")
    Call<List<ProductModel>> ProductLastSeen(@Body PassViewModel passViewModel);

    /**
     * Returns a single ProductModel rather than a list; GetRandomProductText below uses the same
     * body and response types against a different script.
     */
    @POST("Product/GetSingleProduct.php")
    Call<ProductModel> GetSingleProduct(@Body PassViewModel passViewModel);

    @POST("Product/GetRandomProductText.php")
    Call<ProductModel> GetRandomProductText(@Body PassViewModel passViewModel);

    @POST("Product/GetAllImageProduct.php")
    Call<List<CategoryParent>> GetAllImageProduct(@Body PassViewModel passViewModel);

    @POST("Product/SendComment.php")
    Call<PassViewModel> SendComment(@Body PassViewModel passViewModel);

    /**
     * GetAllAttribute and GetAllAttributelimit post to scripts with a 2 suffix,
     * GetAllAttribute2.php and GetAllAttributelimit2.php, and both return products.
     */
    @POST("Product/GetAllAttribute2.php")
    Call<List<ProductModel>> GetAllAttribute(@Body PassViewModel passViewModel);

    @POST("Product/GetAllAttributelimit2.php")
    Call<List<ProductModel>> GetAllAttributelimit(@Body PassViewModel passViewModel);

    @POST("Product/version2_4/ProductOption.php")
    Call<List<OptionProductViewModel>> GetProductOption(@Body PassViewModel passViewModel);

    @POST("Product/Productrelatedbasket.php")
    Call<List<ProductModel>> GetProductrelatedbasket(@Body PassViewModel passViewModel);

    @POST("Home/HomeRandom.php")
    Call<List<ProductModel>> GetRandProduct(@Body PassViewModel passViewModel);

    @POST("Product/version2_6/ProductBasket.php")
    Call<List<ProductModel>> ProductBasket(@Body PassViewModel passViewModel);

    @POST("Product/Search.php")
    Call<List<ProductModel>> GetProductSearch(@Body PassViewModel passViewModel);

    /**
     * AddOrder, AddAddress and DellAddress return PassViewModel, while GetAllAddress below returns
     * List<AddressViewModel>, so addresses are written with one model and read back with another.
     */
    @POST("Buy/AddOrder.php")
    Call<PassViewModel> AddOrder(@Body PassViewModel passViewModel);

    @POST("Buy/AddAddress.php")
    Call<PassViewModel> AddAddress(@Body PassViewModel passViewModel);

    @POST("Buy/DellAddress.php")
    Call<PassViewModel> DellAddress(@Body PassViewModel passViewModel);

    @POST("Buy/GetAllAddress.php")
    Call<List<AddressViewModel>> GetAllAddress(@Body PassViewModel passViewModel);

    @POST("Buy/AddCustomer.php")
    Call<PassViewModel> AddCustomer(@Body PassViewModel passViewModel);

    @POST("Product/version2_6/DellBasket.php")
    Call<PassViewModel> DellBasket(@Body PassViewModel passViewModel);

    @POST("Product/GetAllFilterProduct.php")
    Call<List<TitleFilterViewModel>> GetAllFilterProduct(@Body PassViewModel passViewModel);

    @POST("Product/GetSingleFilter.php")
    Call<List<TitleFilterViewModel>> GetSingleFilter(@Body PassViewModel passViewModel);

    @POST("Home/HomeOff.php")
    Call<List<ProductModel>> GetOffProduct(@Body PassViewModel passViewModel);

    @POST("Home/HomeNew.php")
    Call<List<ProductModel>> GetNewProduct(@Body PassViewModel passViewModel);

    /**
     * Returns List<ProductModel> from Home/HomeBest.php, not category objects.
     */
    @POST("Home/HomeBest.php")
    Call<List<ProductModel>> GetAllBestCategory(@Body PassViewModel passViewModel);

    @POST("Home/HomeLastEdit.php")
    Call<List<ProductModel>> GetHomeLastEdit(@Body PassViewModel passViewModel);

    @POST("Home/HomeVisit.php")
    Call<List<ProductModel>> GetVisitProduct(@Body PassViewModel passViewModel);

    @POST("Product/ProductByCategory.php")
    Call<List<ProductModel>> GetProductByCategory(@Body PassViewModel passViewModel);

    @POST("Home/GetAllParentCategory2.php")
    Call<List<CategoryParent>> GetAllParentCategory2(@Body PassViewModel passViewModel);

    @POST("Home/GetAllParentCategory.php")
    Call<List<CategoryParent>> GetAllParentCategory(@Body PassViewModel passViewModel);

    /**
     * Child categories come back as CategoryParent, the same element type as the parent lists, so
     * one model type carries both levels.
     */
    @POST("Home/GetAllChildCategory.php")
    Call<List<CategoryParent>> GetAllGetAllChildCategory(@Body PassViewModel passViewModel);

    /**
     * The body is a HashMap, so whatever keys the caller puts are serialized as given; nothing
     * here checks key names or value types, and the response is a LoginAppUsersViewModel.
     */
    @POST("Part1/SetNotification.php")
    Call<LoginAppUsersViewModel> SetNotification(@Body HashMap<String, Object> map);

    @POST("Menu/GetAllSocial.php")
    Call<List<SocialViewModel>> GetAllSocial(@Body PassViewModel passViewModel);

    @POST("Regester/invite.php")
    Call<PassViewModel> invite(@Body PassViewModel passViewModel);

    @POST("Buy/AddFaktorOrder.php")
    Call<PassViewModel> AddFaktorOrder(@Body PassViewModel passViewModel);

    /**
     * Reuses AddressViewModel as the element type for the customer list.
     */
    @POST("Buy/GetAllCustomer.php")
    Call<List<AddressViewModel>> GetAllCustomer(@Body PassViewModel passViewModel);

    @POST("Buy/GetSingleFaktor.php")
    Call<FaktorViewModel> GetSingleFaktor(@Body PassViewModel passViewModel);

    /**
     * GetAllPayments lives under Shipping/ like GetAllShipping, yet its elements are
     * FaktorViewModel, the same type used for invoices, coupons, gifts, zones and customer groups
     * below.
     */
    @POST("Shipping/GetAllPayments.php")
    Call<List<FaktorViewModel>> GetAllPayments(@Body PassViewModel passViewModel);

    @POST("Buy/GetAllFaktor.php")
    Call<List<FaktorViewModel>> GetAllFaktor(@Body PassViewModel passViewModel);

    @POST("Buy/GetAllCoupon.php")
    Call<List<FaktorViewModel>> GetAllCoupon(@Body PassViewModel passViewModel);

    @POST("Buy/GetSumCoupon.php")
    Call<PassViewModel> GetSumCoupon(@Body PassViewModel passViewModel);

    @POST("Buy/GetAllGif.php")
    Call<List<FaktorViewModel>> GetAllGif(@Body PassViewModel passViewModel);

    @POST("Buy/GetCustomergroup.php")
    Call<List<FaktorViewModel>> GetCustomergroup(@Body PassViewModel passViewModel);

    @POST("Buy/GetZone.php")
    Call<List<FaktorViewModel>> GetZone(@Body PassViewModel passViewModel);

    @POST("Shipping/GetAllShipping.php")
    Call<List<FaktorViewModel>> GetAllShipping(@Body PassViewModel passViewModel);

    /**
     * CheckCoupon and CheckBasket each return one PassViewModel, while GetAllCoupon above returns
     * a list, so listing coupons and checking a code are separate calls.
     */
    @POST("Buy/CheckCoupon.php")
    Call<PassViewModel> CheckCoupon(@Body PassViewModel passViewModel);

    @POST("Buy/CheckBasket.php")
    Call<PassViewModel> CheckBasket(@Body PassViewModel passViewModel);

    @POST("Buy/OrderProduct.php")
    Call<List<ProductModel>> OrderProduct(@Body PassViewModel passViewModel);

    @POST("Buy/PayFaktorByWallet.php")
    Call<PassViewModel> PayFaktorByWallet(@Body PassViewModel passViewModel);

    @POST("Menu/GetAllRoles.php")
    Call<List<CategoryParent>> GetAllRoles(@Body PassViewModel passViewModel);

    @POST("Menu/GetAllHelp.php")
    Call<List<CategoryParent>> GetAllHelp(@Body PassViewModel passViewModel);

    @POST("Menu/GetAllBlog.php")
    Call<List<CategoryParent>> GetAllBlog(@Body PassViewModel passViewModel);

    @POST("Part1/Shop.php")
    Call<List<CategoryParent>> GetAllShopCategory(@Body PassViewModel passViewModel);

    @POST("Part1/ShopJoin.php")
    Call<List<CategoryParent>> GetAllShopJoin(@Body PassViewModel passViewModel);

    /**
     * GetAllCityCategory posts to Part1/Category.php and GetAllShopCategory above posts to
     * Part1/Shop.php, so the paths do not follow the method names.
     */
    @POST("Part1/Category.php")
    Call<List<CategoryParent>> GetAllCityCategory(@Body PassViewModel passViewModel);

    @POST("Part1/City.php")
    Call<List<CategoryParent>> GetAllCity(@Body PassViewModel passViewModel);

    @POST("Part1/State.php")
    Call<List<CategoryParent>> GetAllState(@Body PassViewModel passViewModel);

    /**
     * Sending an error report takes a HashMap, but listing reports takes a PassViewModel and
     * returns a ListViewModel, and deleting one returns a LoginAppUsersViewModel.
     */
    @POST("Part1/SendReportErrorChanel.php")
    Call<LoginAppUsersViewModel> SendReportErrorChanel(@Body HashMap<String, Object> map);

    @POST("Part1/ReportErrorChanel.php")
    Call<ListViewModel> ReportErrorChanel(@Body PassViewModel passViewModel);

    @POST("Part1/DelleteReportErrorChanel.php")
    Call<LoginAppUsersViewModel> DelleteReportErrorChanel(@Body PassViewModel passViewModel);

    /**
     * JoinChanel and LeftChanel both send a HashMap and return LoginAppUsersViewModel; HomeChanel
     * and BlockChanel below send a PassViewModel and return HomeChanelViewModel.
     */
    @POST("Part1/JoinChanel.php")
    Call<LoginAppUsersViewModel> JoinChanel(@Body HashMap<String, Object> map);

    @POST("Part1/LeftChanel.php")
    Call<LoginAppUsersViewModel> LeftChanel(@Body HashMap<String, Object> map);

    @POST("Part1/HomeChanel.php")
    Call<HomeChanelViewModel> HomeChanel(@Body PassViewModel passViewModel);

    @POST("Part1/BlockChanel.php")
    Call<HomeChanelViewModel> BlockChanel(@Body PassViewModel passViewModel);

    /**
     * GetCommentLiimit posts to ProductReview.php and GetComment posts to ProductReview2.php, and
     * both return CommentViewModel lists.
     */
    @POST("Product/ProductReview.php")
    Call<List<CommentViewModel>> GetCommentLiimit(@Body PassViewModel passViewModel);

    @POST("Product/ProductReview2.php")
    Call<List<CommentViewModel>> GetComment(@Body PassViewModel passViewModel);

    @POST("Regester/DellInvite.php")
    Call<PassViewModel> DellInvite(@Body PassViewModel passViewModel);

    /**
     * ListInvite returns InviteViewModel items, while invite and DellInvite each return a single
     * PassViewModel.
     */
    @POST("Regester/ListInvite.php")
    Call<List<InviteViewModel>> ListInvite(@Body PassViewModel passViewModel);

    @POST("Buy/GetAllStatusOrder.php")
    Call<List<CategoryParent>> GetAllStatusOrder(@Body PassViewModel passViewModel);

    @POST("Buy/GetAllorder.php")
    Call<List<FaktorViewModel>> GetAllorder(@Body PassViewModel passViewModel);

    @POST("Buy/GetAllorderCustomer.php")
    Call<List<FaktorViewModel>> GetAllorderCustomer(@Body PassViewModel passViewModel);

    @POST("Buy/InfoBuy.php")
    Call<InfoBuyViewModel> GetInfoBuy(@Body PassViewModel passViewModel);

    @POST("Menu/GetAllTicket.php")
    Call<List<TicketViewModel>> GetAllTicket(@Body PassViewModel passViewModel);

    @POST("Menu/DellTicket.php")
    Call<PassViewModel> DellTicket(@Body PassViewModel passViewModel);

    @POST("Menu/GetAllUs.php")
    Call<List<CategoryParent>> GetAllUs(@Body PassViewModel passViewModel);

    @POST("Menu/TrustSipas.php")
    Call<PassViewModel> TrustSipas(@Body PassViewModel passViewModel);

    @POST("Menu/SetUserName.php")
    Call<PassViewModel> SetUserName(@Body PassViewModel passViewModel);

    @POST("Regester/SetToken.php")
    Call<PassViewModel> SetToken(@Body PassViewModel passViewModel);

    @POST("Product/ChekOffCode.php")
    Call<PassViewModel> ChekOffCode(@Body PassViewModel passViewModel);

    @POST("Regester/PopUpUpdate.php")
    Call<PassViewModel> PopUpUpdate(@Body PassViewModel passViewModel);

    @POST("Menu/GetAllMessage.php")
    Call<List<MessageModel>> GetAllMessage(@Body PassViewModel passViewModel);

    @POST("Home/TahDig.php")
    Call<List<ProductModel>> TahDig(@Body PassViewModel passViewModel);

    //Story
    @POST("Home/GetAllStories.php")
    Call<List<StoriesModel>> GetAllStories(@Body String passViewModel);


}
