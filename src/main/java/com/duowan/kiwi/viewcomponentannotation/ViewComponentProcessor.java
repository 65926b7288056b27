/*
 * Annotation processor that collects classes marked with ViewComponent, plus the nested
 * view-holder class and the recycler and list creator members tied to each, then writes one empty
 * public marker class per component and per code into the auto package. process builds
 * ComponentValue records first, then the three fill steps attach names to them by looking up the
 * enclosing class. Only a round that found components replaces mComponent and emits files. The
 * marker class name packs the component's flattened name, holder or creator names, resource name
 * and code. A second group of builders (preCoding, the build* methods, lateCoding) assembles the
 * source of a ComponentContext class with view-type constants and switch-based factory methods;
 * brewBuildCode runs them in that order and returns the text.
 */
package com.duowan.kiwi.viewcomponentannotation;

import com.duowan.kiwi.viewcomponentannotation.rcompat.RParser;
import com.google.auto.service.AutoService;
import com.squareup.javapoet.ClassName;
import com.squareup.javapoet.FieldSpec;
import com.squareup.javapoet.JavaFile;
import com.squareup.javapoet.MethodSpec;
import com.squareup.javapoet.TypeSpec;

import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.processing.AbstractProcessor;
import javax.annotation.processing.Messager;
import javax.annotation.processing.ProcessingEnvironment;
import javax.annotation.processing.Processor;
import javax.annotation.processing.RoundEnvironment;
import javax.lang.model.SourceVersion;
import javax.lang.model.element.Element;
import javax.lang.model.element.ElementKind;
import javax.lang.model.element.Modifier;
import javax.lang.model.element.TypeElement;
import javax.lang.model.util.Elements;
import javax.tools.JavaFileObject;

/**
 * 扫描所有被 ViewComponent 等注解修饰的元素，
 * 为每个组件生成一个标记类
 */
@AutoService(Processor.class)
public class ViewComponentProcessor extends AbstractProcessor {
    public static final String TAG = "ViewComponentProcessor";
    /** 汇总生成的类名 */
    public static final String STORE_CLASS_NAME = "ComponentContext";
    /**
     * Package for both the marker classes and the ComponentContext class.
     */
    public static final String STORE_PACKET_NAME = "com.duowan.kiwi.viewcomponent.auto";
    public static final String STORE_CENTER_NAME = "com.dallevex.fig.viewcomponent";
    /**
     * Components from the latest round that found any; createEarchComponentFile and brewBuildCode
     * read it, so it must be set before either runs.
     */
    public List<ComponentValue> mComponent;
    /**
     * Constant fields for ComponentContext; buildViewTypeConstants appends to it and nothing here
     * clears it, so it grows with every call.
     */
    public List<FieldSpec> mViewTypeList;
    /**
     * Builders for the generated methods: preCoding creates them with a switch already opened and
     * lateCoding closes them, so build* calls are valid only between the two.
     */
    public MethodSpec.Builder mViewHolderMethodBuilder;
    public MethodSpec.Builder mRvViewHolderMethodBuilder;
    public MethodSpec.Builder mListLineItemMethodBuilder;
    public MethodSpec.Builder mGetViewTypeMethodBuilder;
    public MethodSpec.Builder mGetLayoutIdMethodBuilder;
    public static final String GET_ID_METHOD_NAME = "getListResourceIds";
    public static final String CREATE_STRATEGY_METHOD_NAME = "createLineItemStrategy";
    public static final String GET_TYPE_METHOD_NAME = "getTypeFromName";
    public static final String CREATE_LIST_VIEW_VH_METHOD_NAME = "createListViewHolder";
    public static final String CREATE_RECYCLE_VH_METHOD_NAME = "createRecycleViewHolder";
    public static final String LIST_VIEW_VIEW_NAME = "view";
    public static final String LIST_VIEW_INT_NAME = "viewType";
    public static final String LIST_VIEW_VIEW_HOLDER_NAME = "viewHolder";
    public static final String RECYCLE_INT_NAME = "viewType";
    public static final String RECYCLE_VIEW_NAME = "view";
    public static final String RECYCLE_VIEW_HOLDER_NAME = "viewHolder";
    public static final String STRING_BREAK = "break;\n";
    public static final String STRATEGY_ITEM_NAME = "item";
    public static final String STRATEGY_INT_NAME = "position";
    public static final String STRATEGY_COMPONENT_NAME = "listLineComponent";
    /**
     * JavaPoet format: $T emits a type name, imported when the file is rendered; $L emits the
     * argument as-is.
     */
    public static final String STRING_NULL_INSTANCE = "$T $L = null";
    public static final String STRING_SWITCH = "switch ($L)";
    public static final String STRING_CASE = "case $L:\n";
    public static final String GET_TYPE_STRING_NAME = "name";
    public static final String GET_TYPE_TYPE_NAME = "type";
    public static final String GET_TYPE_NOT_FOUND_TIPS = "\n make sure your name or code is right.\nor this name and code alread had annotated.";
    /**
     * Dummy code for lookup keys; ComponentValue.equals compares only qualified names, so the code
     * passed with it is ignored.
     */
    public static final int EMPTY_VIEW_TYPE = -1;
    public static final ClassName CLASS_VIEW_HOLDER = ClassName.get("com.duowan.ark.ui.widget", "ViewHolder");
    public static final ClassName CLASS_INTERFACE_LIST_LINE_COMPONENT = ClassName.get("com.duowan.kiwi.listframe.component", "IListLineComponent");
    public static final ClassName CLASS_INTERFACE_VIEW_COMPONENT_CONTEXT = ClassName.get("com.duowan.kiwi.listframe.component", "IViewComponentContext");
    public static final ClassName CLASS_INTERFACE_LINE_ITEM = ClassName.get("com.duowan.kiwi.listframe.component", "LineItem");
    public static final ClassName CLASS_VIEW_GROUP = ClassName.get("android.view", "ViewGroup");
    public static final ClassName CLASS_VIEW = ClassName.get("android.view", "View");
    public static final ClassName CLASS_LAYOUT_INFLATER =ClassName.get("android.view", "LayoutInflater");
    public static final ClassName CLASS_CONTEXT = ClassName.get("android.content", "Context");
    public static final String RECYCLE_CONTEXT_NAME = "context";

    public Messager messager;
    public Elements elementUtils;
    /**
     * Static counter for constant values, shared by every processor instance and kept across
     * rounds; each generated constant takes the current value and then bumps it.
     */
    public static int index = 0;

    /**
     * Created in init from the processing environment; getResourceName goes through it.
     */
    public RParser mRParser;
    /**
     * Listing all four annotations lets process receive rounds containing any of them; process
     * then looks each one up by class through the RoundEnvironment.
     */
    @Override public Set<String> getSupportedAnnotationTypes() {
        LinkedHashSet<String> types = new LinkedHashSet<>();
        types.add(ViewComponent.class.getCanonicalName());/** 扫描所有被 ViewComponent 修饰的class* */
        types.add(ComponentViewHolder.class.getCanonicalName());
        types.add(CreateRecyclerViewHolder.class.getCanonicalName());
        types.add(CreateListViewHolder.class.getCanonicalName());
        return types;
    }

    /**
     * Defers to AbstractProcessor, which reads a SupportedSourceVersion annotation; this class has
     * none, so the base default applies.
     */
    @Override public SourceVersion getSupportedSourceVersion() {
        return super.getSupportedSourceVersion();
    }

    /**
     * Runs once before any process call; sets up the lists and the RParser that later steps read.
     */
    @Override public synchronized void init(ProcessingEnvironment env) {
        super.init(env);
        mComponent = new ArrayList<>();
        mViewTypeList = new ArrayList<>();
        messager = processingEnv.getMessager();
        elementUtils = processingEnv.getElementUtils();
        mRParser = new RParser(env);
    }

    /**
     * Order matters: components are gathered first because each fill step finds its component by
     * the enclosing class and throws when none is in the list. Returning true claims the supported
     * annotations so other processors are not asked about them.
     */
    @Override public boolean process(Set<? extends TypeElement> annotations,
            RoundEnvironment roundEnv) {
        Logger.logError(TAG, "process");
        List<ComponentValue> currentComponent = getComponentValues(roundEnv.getElementsAnnotatedWith(ViewComponent.class));
        fillRvCreatorName(currentComponent,roundEnv.getElementsAnnotatedWith(CreateRecyclerViewHolder.class));
        fillLvCreatorName(currentComponent,roundEnv.getElementsAnnotatedWith(CreateListViewHolder.class));
        fillViewHolderName(currentComponent,roundEnv.getElementsAnnotatedWith(ComponentViewHolder.class));

        // This check comes after the fill steps, so a holder or creator annotation with no
        // ViewComponent class in the round throws instead of returning quietly.
        if (currentComponent.isEmpty()) {
            return true;
        }
        // Replaced, not merged, so only this round's components get marker files; an empty round
        // keeps the previous list.
        mComponent = currentComponent;
        Logger.logError(TAG, "prepare done");
        createEarchComponentFile();
        return true;
    }

    /**
     * Maps each annotated element to a ComponentValue holding the class, the layout value and the
     * codes. A non-class element makes checkLinkIsClass throw, so the if never skips one; an empty
     * set yields an empty list.
     */
    private List<ComponentValue> getComponentValues(Set<? extends Element> elements){
        Logger.logError(TAG, "getComponentValues");
        List<ComponentValue> componentValues=new ArrayList<>();
        for (Element classElement : elements) {

            if (checkLinkIsClass(classElement, ViewComponent.class)) {
                ViewComponent viewComponent = classElement.getAnnotation(ViewComponent.class);
                int[] codeArray = viewComponent.code();
                List<Integer> codes = new ArrayList<>();
                // Boxing copy, because ComponentValue keeps codes as List<Integer>; with the
                // annotation default this is the single element 7234927.
                for (int temp:codeArray) {
                    codes.add(temp);
                }
                TypeElement temp = (TypeElement) classElement;
                Logger.logError(TAG, "getComponentValues，classElement,"+temp+" value:"+viewComponent.value());
                componentValues.add(
                        new ComponentValue(temp,viewComponent.value(),codes)
                );
            }
        }


        return componentValues;
    }

    /**
     * Returns true or throws ProcessorException; it never returns false.
     */
    private boolean checkElementIsField(Element element, Class clazz) {
        if (element.getKind() != ElementKind.FIELD) {
            throw new ProcessorException(
                    clazz.getSimpleName() + "must be declared on field.");

        } else {
            if (isSatisfy(element)) {
                throw new ProcessorException(
                        clazz.getSimpleName() + "must can be public static and final.");
            }
        }
        return true;
    }

    /**
     * Same contract: true or a ProcessorException. ElementKind.CLASS excludes interfaces, enums
     * and annotation types, so those are rejected too.
     */
    private boolean checkLinkIsClass(Element element, Class clazz){
        if (element.getKind() != ElementKind.CLASS) {
            throw new ProcessorException(
                    clazz.getSimpleName() + "must be declared on CLASS.");
        }
        return true;
    }

    /**
     * Holder classes sit inside their component: the annotated element must itself be a class, and
     * its enclosing element is the component. The holder's qualified name, e.g. com.a.Foo.VH, is
     * stored and later written into generated constructor calls.
     */
    private void fillViewHolderName(List<ComponentValue> componentValues, Set<? extends Element> annotatedElements){
        Logger.logError(TAG, "fillViewHolderName");
        for (Element element : annotatedElements) {
            checkLinkIsClass(element, ComponentViewHolder.class);
            Element e = element.getEnclosingElement();
            TypeElement typeElement = (TypeElement) e;
            // A fresh ComponentValue with EMPTY_VIEW_TYPE works as a key because equals matches on
            // the qualified name alone.
            if (!componentValues.contains(new ComponentValue(typeElement,EMPTY_VIEW_TYPE))) {
                throw new ProcessorException(
                        "Component should be annotate !!! see in " + typeElement.getQualifiedName());
            }else {
                int position = componentValues.indexOf(new ComponentValue(typeElement, EMPTY_VIEW_TYPE));
                ComponentValue componentValue = componentValues.get(position);
                // viewHolderName starts as the empty string, so a non-empty value means a second
                // holder in the same component, which is rejected.
                if (!componentValue.getViewHolderName().equals("")) {
                    throw new ProcessorException(
                            "do not annotate more than one ViewHolder in a single Component!!! see in " + typeElement.getQualifiedName());
                }
                componentValue.setViewHolderName(((TypeElement) element).getQualifiedName().toString());
            }

        }
    }

    /**
     * Attaches the simple name of the member marked CreateListViewHolder to its enclosing
     * component; unlike the holder step it does not check the element kind. Generated code calls
     * it as Component.name(view, code), so only the simple name is kept.
     */
    private void fillLvCreatorName(List<ComponentValue> componentValues, Set<? extends Element> annotatedElements){
        Logger.logError(TAG, "fillLvCreatorName");
        for (Element element : annotatedElements) {
            Element e = element.getEnclosingElement();
            TypeElement typeElement = (TypeElement) e;
            if (!componentValues.contains(new ComponentValue(typeElement,EMPTY_VIEW_TYPE))) {
                throw new ProcessorException(
                        "Component should be annotate !!!");
            }else {
                int position = componentValues.indexOf(new ComponentValue(typeElement, EMPTY_VIEW_TYPE));
                ComponentValue componentValue = componentValues.get(position);
                // The empty string marks unset; a second annotated member in one component throws.
                if (!componentValue.getListCreatorName().equals("")){
                    throw new ProcessorException(
                            "do not annotate more than one create list view holder in a single Component!!!");
                }
                componentValue.setListCreatorName(element.getSimpleName().toString());
            }

        }
    }

    /**
     * Same lookup as fillLvCreatorName, for the RecyclerView creator; the name is later called as
     * Component.name(view, code).
     */
    private void fillRvCreatorName(List<ComponentValue> componentValues, Set<? extends Element> annotatedElements){
        Logger.logError(TAG, "fillRvCreatorName");
        for (Element element : annotatedElements) {
            Logger.logDebug(TAG,"element name:"+element.getSimpleName().toString());
            Element e = element.getEnclosingElement();
            TypeElement typeElement = (TypeElement) e;
            if (!componentValues.contains(new ComponentValue(typeElement,EMPTY_VIEW_TYPE))) {
                throw new ProcessorException(
                        "Component should be annotate !!!");
            }else {
                int position = componentValues.indexOf(new ComponentValue(typeElement, EMPTY_VIEW_TYPE));
                ComponentValue componentValue = componentValues.get(position);
                if (!componentValue.getRecycleCreatorName().equals("")){
                    throw new ProcessorException(
                            "do not annotate more than one create recyclerViewHolder in a single Component!!!");
                }
                componentValue.setRecycleCreatorName(element.getSimpleName().toString());
            }

        }
    }

    /**
     * Writes one empty public class per component and per code. The name joins with $ the
     * flattened class name, getShortName, getRecycleName and the resource name with dots turned to
     * underscores, then the code. For com.a.Foo with holder com.a.Foo.VH, no creators and code 5
     * that is com_a_Foo$VH$VH$<resource>$5.
     */
    private void createEarchComponentFile(){
        for (ComponentValue temp:mComponent) {
            String name = ComponentValue.getElement(temp).getQualifiedName().toString().replace('.','_') + "$" + temp.getShortName() +"$"
                    +temp.getRecycleName()+"$"+String.valueOf(temp.getResourceName(this)).replace('.','_');
            for (int code:(List<Integer>) ComponentValue.getCodes(temp)) {
                String nameUsed;
                // 7234927 is the default of ViewComponent.code(), so a component that set no codes
                // gets a single file whose name ends in $X.
                if (code == 7234927){
                    nameUsed=name+"$"+"X";
                }else {
                    nameUsed=name+"$"+code;
                }
                try {
                    // JavaPoet renders the class source; the Filer then needs the fully qualified
                    // name to place the file.
                    JavaFile javaFile = JavaFile.builder(
                            STORE_PACKET_NAME ,
                            TypeSpec.classBuilder(
                                    nameUsed)
                                    .addModifiers(Modifier.PUBLIC)
                                    .build()).build();
                    JavaFileObject jfo = processingEnv
                            .getFiler()
                            .createSourceFile(STORE_PACKET_NAME + "." + nameUsed);
                    // close runs in finally so the writer is released even when write fails; an
                    // IOException from close, createSourceFile or openWriter reaches the outer
                    // catch, is printed, and the loop goes on with the next code.
                    Writer writer = jfo.openWriter();
                    try {
                        writer.write(javaFile.toString());
                        writer.flush();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        writer.close();
                    }
                }catch (IOException e){
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Starts each generated method with its signature, a null or -1 result variable and an open
     * switch. Must run before any build* call, which appends case blocks, and lateCoding must
     * follow to close them.
     */
    private void preCoding() {
        System.out.println("ViewComponentProcessor:preCoding");
        // createRecycleViewHolder(Context context, ViewGroup view, int viewType) switches on
        // viewType; the parent is named view, which the inflate call in buildRecyclerViewCreator
        // relies on.
        mRvViewHolderMethodBuilder=MethodSpec.methodBuilder(CREATE_RECYCLE_VH_METHOD_NAME)
                .addModifiers(Modifier.PUBLIC)
                .addParameter(
                        CLASS_CONTEXT,RECYCLE_CONTEXT_NAME)
                .addParameter(
                        CLASS_VIEW_GROUP,RECYCLE_VIEW_NAME)
                .addParameter(
                        int.class,RECYCLE_INT_NAME)
                .addAnnotation(Override.class)
                .returns(CLASS_VIEW_HOLDER)
                .addStatement(STRING_NULL_INSTANCE,CLASS_VIEW_HOLDER,RECYCLE_VIEW_HOLDER_NAME)
                .beginControlFlow(STRING_SWITCH,RECYCLE_INT_NAME)
        ;
        // createListViewHolder(View view, int viewType): view is the row handed to the holder
        // constructor or creator.
        mViewHolderMethodBuilder=MethodSpec.methodBuilder(CREATE_LIST_VIEW_VH_METHOD_NAME)
                .addModifiers(Modifier.PUBLIC)
                .addParameter(CLASS_VIEW,LIST_VIEW_VIEW_NAME)
                .addParameter(int.class,LIST_VIEW_INT_NAME)
                .addAnnotation(Override.class)
                .returns(CLASS_VIEW_HOLDER)
                .addStatement(STRING_NULL_INSTANCE,CLASS_VIEW_HOLDER,LIST_VIEW_VIEW_HOLDER_NAME)
                .beginControlFlow(STRING_SWITCH,LIST_VIEW_INT_NAME)
        ;
        // Switches on item.getListLineItemViewType() rather than on a parameter; each case
        // constructs the component from item and position.
        mListLineItemMethodBuilder=MethodSpec.methodBuilder(CREATE_STRATEGY_METHOD_NAME)
                .addModifiers(Modifier.PUBLIC)
                .addParameter(CLASS_INTERFACE_LINE_ITEM,STRATEGY_ITEM_NAME)
                .addParameter(int.class,STRATEGY_INT_NAME)
                .addAnnotation(Override.class)
                .returns(CLASS_INTERFACE_LIST_LINE_COMPONENT)
                .addStatement(STRING_NULL_INSTANCE,CLASS_INTERFACE_LIST_LINE_COMPONENT,STRATEGY_COMPONENT_NAME)
                .beginControlFlow(STRING_SWITCH,STRATEGY_ITEM_NAME+".getListLineItemViewType()")
        ;
        // The generated method normalises its input the same way constant names are built: dots
        // become underscores, then uppercase in the root locale. So com.a.Foo matches case "COM_A_FOO".
        mGetViewTypeMethodBuilder=MethodSpec.methodBuilder(GET_TYPE_METHOD_NAME)
                .addModifiers(Modifier.PUBLIC)
                .addParameter(String.class,GET_TYPE_STRING_NAME)
                .addAnnotation(Override.class)
                .returns(int.class)
                .addStatement("$T $L = $L",int.class ,GET_TYPE_TYPE_NAME,-1)
                .addStatement("$L = $L.replace('.','_').toUpperCase(java.util.Locale.ROOT);",GET_TYPE_STRING_NAME,GET_TYPE_STRING_NAME)
                .beginControlFlow(STRING_SWITCH,GET_TYPE_STRING_NAME)
        ;
        // beginControlFlow emits return new int[] { and each buildLayoutIdGetter call adds one id
        // with a comma; lateCoding closes the brace and adds the semicolon. Java accepts the
        // trailing comma, so {5,6,} compiles.
        mGetLayoutIdMethodBuilder=MethodSpec.methodBuilder(GET_ID_METHOD_NAME)
                .addModifiers(Modifier.PUBLIC)
                .addAnnotation(Override.class)
                .returns(int[].class)
                .beginControlFlow("return new int[]")
        ;
    }

    /**
     * Closes what preCoding opened: each switch gets an empty default, its closing brace and a
     * return of the result variable, so an unknown view type yields null, or -1 from
     * getTypeFromName.
     */
    private void lateCoding(){
        System.out.println("ViewComponentProcessor:lateCoding");
        mRvViewHolderMethodBuilder.addCode("default:\n");
        mRvViewHolderMethodBuilder.addStatement("break");
        mRvViewHolderMethodBuilder.endControlFlow();
        mRvViewHolderMethodBuilder.addStatement("return $L", RECYCLE_VIEW_HOLDER_NAME);

        mViewHolderMethodBuilder.addCode("default:\n");
        mViewHolderMethodBuilder.addStatement("break");
        mViewHolderMethodBuilder.endControlFlow();
        mViewHolderMethodBuilder.addStatement("return $L", LIST_VIEW_VIEW_HOLDER_NAME);

        mListLineItemMethodBuilder.addCode("default:\n");
        mListLineItemMethodBuilder.addStatement("break");
        mListLineItemMethodBuilder.endControlFlow();
        mListLineItemMethodBuilder.addStatement("return $L", STRATEGY_COMPONENT_NAME);

        mGetViewTypeMethodBuilder.addCode("default:\n");
        mGetViewTypeMethodBuilder.addStatement("break");
        mGetViewTypeMethodBuilder.endControlFlow();
        mGetViewTypeMethodBuilder.addStatement("return $L", GET_TYPE_TYPE_NAME);

        // Ends the array initializer; the semicolon completes the return statement begun in
        // preCoding.
        mGetLayoutIdMethodBuilder.endControlFlow();
        mGetLayoutIdMethodBuilder.addCode(";");
    }

    /**
     * Runs preCoding, the per-component builders and lateCoding in that order, then wraps the
     * constants and the five methods in public class ComponentContext, with IViewComponentContext
     * as superclass, and returns its source text.
     */
    private String brewBuildCode(){
        Logger.logError(TAG, "brewBuildCode");
        preCoding();
        for (ComponentValue value:mComponent) {
            List<Integer> codes = ComponentValue.getCodes(value);
            // The two view-holder builders take the whole code list and emit their own cases,
            // while the remaining builders run once per code.
            buildRecyclerViewCreator(value,codes);
            buildListViewCreator(value,codes);
            for (int code : codes ) {
                buildLineComponentGetter(value,code);
                buildViewTypeGetter(value,code);
                buildViewTypeConstants(value,code);
                // Called per code, so a component with three codes contributes its layout id three
                // times, one entry per constant in the order the constants are created.
                buildLayoutIdGetter(value);
            }
        }
        lateCoding();
        // JavaFile.toString renders the whole file, adding imports for the types emitted through
        // $T.
        JavaFile result = JavaFile.builder(
                STORE_PACKET_NAME , TypeSpec.classBuilder(STORE_CLASS_NAME)
                        .addModifiers(Modifier.PUBLIC)
                        .superclass(CLASS_INTERFACE_VIEW_COMPONENT_CONTEXT)
                        .addFields(mViewTypeList)
                        .addMethod(mRvViewHolderMethodBuilder.build())
                        .addMethod(mViewHolderMethodBuilder.build())
                        .addMethod(mListLineItemMethodBuilder.build())
                        .addMethod(mGetViewTypeMethodBuilder.build())
                        .addMethod(mGetLayoutIdMethodBuilder.build())
                        .build()).build();
        return result.toString();
    }

    /**
     * Adds private static final int NAME = index and bumps index. The name is the flattened class
     * name in upper case, plus the code unless it is the default: com.a.Foo with codes {3, 4}
     * gives COM_A_FOO3 and COM_A_FOO4 with consecutive values. Being compile-time constants, they
     * serve as case labels in the generated switches.
     */
    private void buildViewTypeConstants(ComponentValue value,int code){
        String name;
        if (code == 7234927){
            name = value.getFlatName().toUpperCase();
        }else {
            name = value.getFlatName().toUpperCase() + code;
        }
        mViewTypeList.add(FieldSpec.builder(int.class,name
                , Modifier.PRIVATE, Modifier.STATIC, Modifier.FINAL)
                .initializer(""+index)
                .build());
        index++;
    }


    /**
     * Adds case "NAME": type = NAME; break; keyed by the same name the constant uses, so an input
     * that normalises to COM_A_FOO3 returns that constant's value.
     */
    private void buildViewTypeGetter(ComponentValue value,int code){
        String name;
        if (code == 7234927){
            name = value.getFlatName().toUpperCase();
        }else {
            name = value.getFlatName().toUpperCase() + code;
        }
        mGetViewTypeMethodBuilder.addCode("case $S:\n",name);
        mGetViewTypeMethodBuilder.addStatement("$L =  $L",GET_TYPE_TYPE_NAME,name);
        mGetViewTypeMethodBuilder.addCode(STRING_BREAK);
    }

    /**
     * Appends the component's ViewComponent value followed by a comma.
     */
    private void buildLayoutIdGetter(ComponentValue value){
        mGetLayoutIdMethodBuilder.addCode("$L,",value.getCode());
    }

    /**
     * Adds a case that builds the component class itself: new com.a.Foo(item, position) for the
     * default code, or new com.a.Foo(item, position, 3) with the code as a third literal argument
     * otherwise, so the class needs the matching constructor.
     */
    private void buildLineComponentGetter(ComponentValue value,int code){
        if (code == 7234927){
            String name = value.getFlatName().toUpperCase();
            mListLineItemMethodBuilder.addCode(STRING_CASE,name);
            mListLineItemMethodBuilder.addStatement("$L =  new  " + value.getQualifiedName2() + "($L,$L)", STRATEGY_COMPONENT_NAME,STRATEGY_ITEM_NAME,STRATEGY_INT_NAME);
        }else {
            String name = value.getFlatName().toUpperCase() + code;
            mListLineItemMethodBuilder.addCode(STRING_CASE,name);
            mListLineItemMethodBuilder.addStatement("$L =  new  " + value.getQualifiedName2() + "($L,$L,"+code+")", STRATEGY_COMPONENT_NAME,STRATEGY_ITEM_NAME,STRATEGY_INT_NAME);
        }
        mListLineItemMethodBuilder.addCode(STRING_BREAK);
    }



    /**
     * Emits createListViewHolder cases. Without a creator the holder is built with new
     * Holder(view), under one unsuffixed case when the first code is the default and one case per
     * code otherwise. With a creator, each code gets Foo.creator(view, code).
     */
    private void buildListViewCreator(ComponentValue value,List<Integer> codes){
        String staticMethodName = value.getListCreatorName();
        if ("".equals(staticMethodName)){
            // isEmpty guards the get(0); the default code maps to the unsuffixed constant name.
            if (codes.isEmpty() || codes.get(0) == 7234927 ){
                String name = value.getFlatName().toUpperCase();
                mViewHolderMethodBuilder.addCode(STRING_CASE,name);
                mViewHolderMethodBuilder.addStatement("$L = new " + value.getViewHolderName() + "($L)", LIST_VIEW_VIEW_HOLDER_NAME,LIST_VIEW_VIEW_NAME);
                mViewHolderMethodBuilder.addCode(STRING_BREAK);
            }else {
                for (int code : codes) {
                    String name = value.getFlatName().toUpperCase()+code;
                    mViewHolderMethodBuilder.addCode(STRING_CASE,name);
                    mViewHolderMethodBuilder.addStatement("$L = new " + value.getViewHolderName() + "($L)", LIST_VIEW_VIEW_HOLDER_NAME,LIST_VIEW_VIEW_NAME);
                    mViewHolderMethodBuilder.addCode(STRING_BREAK);
                }
            }
        }else {
            // A creator receives the code as its second argument, so an empty or default code list
            // throws here.
            if (codes.isEmpty() || codes.get(0) == 7234927 ){
                throw new ProcessorException("create code is DEFAULT_CREATE_CODE,but no one method annotate by "+CreateListViewHolder.class.getSimpleName());
            }else {
                for (int code : codes) {
                    String name = value.getFlatName().toUpperCase() + code;
                    mViewHolderMethodBuilder.addCode(STRING_CASE, name);
                    mViewHolderMethodBuilder.addStatement(
                            "$L = " + value.getQualifiedName2() + "." + value.getListCreatorName() + "($L," + code + ")",
                            LIST_VIEW_VIEW_HOLDER_NAME, LIST_VIEW_VIEW_NAME);
                    mViewHolderMethodBuilder.addCode(STRING_BREAK);
                }
            }

        }
    }

    /**
     * Same shape as buildListViewCreator, for createRecycleViewHolder. Without a creator each case
     * inflates the component's layout with LayoutInflater.from(context).inflate(layoutId, view,
     * false), which uses the parent for layout params without attaching the row, and passes the
     * result to new Holder(...).
     */
    private void buildRecyclerViewCreator(ComponentValue value,List<Integer> codes){
        String staticMethodName = value.getRecycleCreatorName();
        if ("".equals(staticMethodName)){
            if (codes.isEmpty() || codes.get(0) == 7234927 ){
                String name = value.getFlatName().toUpperCase();
                mRvViewHolderMethodBuilder.addCode(STRING_CASE,name);
                // The holder name goes in through $L as a qualified name, so JavaPoet adds no
                // import for it.
                mRvViewHolderMethodBuilder.addStatement("$L = new $L($T.from($L).inflate($L,$L,false))", RECYCLE_VIEW_HOLDER_NAME,value.getViewHolderName() ,CLASS_LAYOUT_INFLATER,RECYCLE_CONTEXT_NAME,value.getCode(),RECYCLE_VIEW_NAME);
                mRvViewHolderMethodBuilder.addCode(STRING_BREAK);
            }else {
                for (int code : codes) {
                    String name = value.getFlatName().toUpperCase()+code;
                    mRvViewHolderMethodBuilder.addCode(STRING_CASE,name);
                    mRvViewHolderMethodBuilder.addStatement("$L = new $L($T.from($L).inflate($L,$L,false))", RECYCLE_VIEW_HOLDER_NAME,value.getViewHolderName() ,CLASS_LAYOUT_INFLATER,RECYCLE_CONTEXT_NAME,value.getCode(),RECYCLE_VIEW_NAME);
                    mRvViewHolderMethodBuilder.addCode(STRING_BREAK);
                }
            }
        }else {
            // Same rule as for the list creator: the default code cannot be passed to a creator.
            if (codes.isEmpty() || codes.get(0) == 7234927 ){
                throw new ProcessorException("create code is DEFAULT_CREATE_CODE,but no one method annotate by "+CreateRecyclerViewHolder.class.getSimpleName());
            }else {
                for (int code : codes) {
                    String name = value.getFlatName().toUpperCase() + code;
                    mRvViewHolderMethodBuilder.addCode(STRING_CASE, name);
                    mRvViewHolderMethodBuilder.addStatement(
                            "$L = " + value.getQualifiedName2() + "." + value.getRecycleCreatorName() + "($L," + code + ")",
                            RECYCLE_VIEW_HOLDER_NAME, RECYCLE_VIEW_NAME
                    );
                    mRvViewHolderMethodBuilder.addCode(STRING_BREAK);
                }
            }

        }

    }

    /**
     * True only when the element has all three of public, static and final.
     */
    private boolean isSatisfy(Element e) {
        return (e.getModifiers().contains(Modifier.PUBLIC) && e.getModifiers().contains(
                Modifier.STATIC) && e.getModifiers().contains(Modifier.FINAL));
    }

    /**
     * Unchecked, so it propagates out of process without a throws clause.
     */
    public static class ProcessorException extends RuntimeException{
        public ProcessorException() {
        }

        public ProcessorException(String message) {
            super(message);
        }
    }

    /**
     * Per-component record built by getComponentValues and completed by the fill steps; the three
     * name fields start as the empty string, which the code treats as unset.
     */
    public static class ComponentValue{
        public TypeElement element;
        /**
         * The ViewComponent value, used as the layout id in generated inflate calls and in
         * getListResourceIds.
         */
        public int code;
        /**
         * Copy of ViewComponent.code(); empty for keys built with the two-argument constructor.
         */
        public List<Integer> codes;
        public String recycleCreatorName="";
        public String listCreatorName="";
        public String viewHolderName="";

        /**
         * Builds a lookup key, since only element matters to equals.
         */
        public ComponentValue(TypeElement element,int code){
            this(element,code, Collections.<Integer>emptyList());
        }

        public ComponentValue(TypeElement element,int code,List<Integer> codes){
            this.element=element;
            this.code=code;
            this.codes=codes;
        }

        public int getCode() {

            return code;
        }

        /**
         * Qualified name with dots as underscores, e.g. com.a.Foo becomes com_a_Foo; callers
         * upper-case it for constant names.
         */
        public String getFlatName(){
            return element.getQualifiedName().toString().replace('.','_');
        }

        /**
         * Returns the list creator's name, or when none is set the last dot-separated part of
         * viewHolderName, e.g. VH from com.a.Foo.VH; with neither set, splitting the empty string
         * yields one empty part, so the result is empty.
         */
        public String getShortName(){
            if ("".equals(listCreatorName)){
                String [] names=viewHolderName.split("\\.");
                return names[names.length-1];
            }else {
                return listCreatorName;
            }
        }

        /**
         * Same fallback as getShortName, for the RecyclerView creator name.
         */
        public String getRecycleName(){
            if ("".equals(recycleCreatorName)){
                String [] names=viewHolderName.split("\\.");
                return names[names.length-1];
            }else {
                return recycleCreatorName;
            }
        }

        public String getListCreatorName() {
            return listCreatorName;
        }

        public String getRecycleCreatorName() {
            return recycleCreatorName;
        }

        public String getViewHolderName() {
            return viewHolderName;
        }

        /**
         * Qualified name with dots kept, as written into generated constructor and creator calls.
         */
        public String getQualifiedName2(){
            return element.getQualifiedName().toString();
        }

        /**
         * Static accessors used by the processor loops; getCodes returns a raw List, which callers
         * cast or assign to List<Integer>.
         */
        public static List getCodes(ComponentValue value) {
            return value.codes;
        }

        public static TypeElement getElement(ComponentValue componentValue) {
            return componentValue.element;
        }

        public void setListCreatorName(String listCreatorName) {
            this.listCreatorName = listCreatorName;
        }

        public void setRecycleCreatorName(String recycleCreatorName) {
            this.recycleCreatorName = recycleCreatorName;
        }

        public void setViewHolderName(String viewHolderName) {
            this.viewHolderName = viewHolderName;
        }

        /**
         * Asks the processor's RParser for the resource text behind this component's ViewComponent
         * value; here it only feeds marker class names.
         */
        public String getResourceName(ViewComponentProcessor processor){
            return processor.mRParser.getResourceCode(
                    element, ViewComponent.class,getCode()
            );
        }

        @Override public int hashCode() {
            return super.hashCode();
        }

        /**
         * Equal when both wrap elements with the same qualified name; code, codes and the names
         * are ignored, which lets contains and indexOf find a component from a key built with
         * EMPTY_VIEW_TYPE.
         */
        @Override public boolean equals(Object obj) {
            if (!(obj instanceof ComponentValue)){
                return false;
            }else {
                ComponentValue value = (ComponentValue)obj;
                return element.getQualifiedName().toString().equals(value.element.getQualifiedName().toString());
            }
        }
    }
}
